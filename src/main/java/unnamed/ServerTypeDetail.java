/*
 * A crash-report detail whose call always returns the fixed text "Integrated Server" through
 * describe.
 */
package unnamed;

import java.util.concurrent.Callable;

class ServerTypeDetail implements Callable {

    ServerTypeDetail(IntegratedServer2 server) {
        integratedServer = server;
    }

    public String describe() {
        return "Integrated Server";
    }

    @Override
    public Object call() {
        return describe();
    }

    final IntegratedServer2 integratedServer;
}
