/*
 * A crash-report detail whose call returns the verdict text from describe.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;

class ModdedDetail implements Callable {

    ModdedDetail(IntegratedServer2 server) {
        integratedServer = server;
    }

    /**
     * Guesses whether the game is modded from the client and server brands and the jar signature.
     */
    public String describe() {
        String brand = net.minecraft.client.a_2.a();
        // Any brand other than "vanilla", checking the client first and then the server, is quoted
        // in a definite answer.
        if (!brand.equals("vanilla")) {
            return (new StringBuilder()).append("Definitely; '").append(brand).append("'").toString();
        }
        brand = integratedServer.getServerModName();
        if (!brand.equals("vanilla")) {
            return (new StringBuilder()).append("Definitely; '").append(brand).append("'").toString();
        }
        // When both brands are vanilla, a missing META-INF/MOJANG_C.DSA resource on the Minecraft
        // class loader gives "Very likely".
        if (Minecraft.class.getClassLoader().getResource("META-INF/MOJANG_C.DSA") == null) {
            return "Very likely";
        } else {
            return "Probably not";
        }
    }

    @Override
    public Object call() {
        return describe();
    }

    final IntegratedServer2 integratedServer;
}
