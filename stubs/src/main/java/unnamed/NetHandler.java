// Stand-in for the game's client net handler: there is no server, so each packet handed to it is printed (type and fields).
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class NetHandler {
    /** Every packet handed over, in order. */
    public final List<Packet> sentPackets = new ArrayList<Packet>();

    public void sendPacket(Packet packet) {
        // Keeps and prints the packet instead of sending it, as the game's client handler does
        // over its connection.
        sentPackets.add(packet);
        System.out.println(describe(packet));
    }

    /** The packet's class name and each of its instance fields, from its class up to Packet. */
    public static String describe(Packet packet) {
        if (packet == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(packet.getClass().getSimpleName()).append(" {");
        boolean first = true;
        for (Class c = packet.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    sb.append(first ? " " : ", ").append(field.getName()).append('=').append(field.get(packet));
                } catch (Exception e) {
                    sb.append(first ? " " : ", ").append(field.getName()).append("=?");
                }
                first = false;
            }
        }
        return sb.append(" }").toString();
    }

    /** The server address last asked for; no connection is made (there is no server). */
    public String serverAddress;

    public void connect(String address) {
        this.serverAddress = address;
    }
}
