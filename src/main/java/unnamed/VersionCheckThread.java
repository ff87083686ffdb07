/*
 * Background thread that fetches a version text over HTTP, takes its first line as the latest
 * version and shows an update message when the comparison against "A2" is positive. Any exception
 * is caught and its stack trace printed, so a failed check never ends the caller.
 */
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionCheckThread extends Thread {
    @Override
    public void run() {
        Object result = null;

        try {
            String versionUrl = "http://modupdates.example/version/1.3.1/HD_U.txt";
            Config.log("Checking for new version");
            URL url = new URL(versionUrl);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.connect();

            try {
                InputStream in = connection.getInputStream();
                String text = Config.readStream(in);
                in.close();
                String[] lines = Config.split(text, "\n\r");
                // An empty reply ends the check quietly.
                if(lines.length < 1) {
                    return;
                }

                String version = lines[0];
                Config.log("Version found: " + version);
                // Only a result above zero goes on to the message.
                if(Config.compareVersions(version, "A2") <= 0) {
                    return;
                }

                Config.showUpdateMessage(version);
            } finally {
                if(connection != null) {
                    connection.disconnect();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
