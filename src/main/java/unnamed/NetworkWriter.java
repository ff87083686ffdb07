/*
 * Runs the send loop for a NetworkManager on a named thread. While the connection runs, it drains
 * writePendingPackets until that returns false, flushes the output stream if anything was written,
 * then sleeps 2 ms. The shared writer thread count is raised on entry and lowered in finally, even
 * when an unchecked exception escapes.
 */
package unnamed;

import java.io.IOException;

class NetworkWriter extends Thread
{
    final NetworkManager connection;

    NetworkWriter(NetworkManager connection, String name)
    {
        super(name);
        this.connection = connection;
    }

    @Override
    public void run()
    {
        NetworkManager.writerThreadCount.getAndIncrement();

        try
        {
            while (NetworkManager.isRunning(this.connection))
            {
                boolean wrotePackets = false;

                while (NetworkManager.writePendingPackets(this.connection))
                {
                    wrotePackets = true;
                }

                try
                {
                    if (wrotePackets && NetworkManager.getOutputStream(this.connection) != null)
                    {
                        NetworkManager.getOutputStream(this.connection).flush();
                    }
                }
                catch (IOException e)
                {
                    // A flush failure is passed to the connection only when it is not already
                    // closing, and the stack trace is printed either way.
                    if (!NetworkManager.isClosing(this.connection))
                    {
                        NetworkManager.handleException(this.connection, e);
                    }

                    e.printStackTrace();
                }

                try
                {
                    sleep(2L);
                }
                catch (InterruptedException e)
                {
                    // An interrupt, such as the one ClosedDisconnectWatcher sends, only ends this
                    // sleep early; the loop stops once isRunning turns false.
                    ;
                }
            }
        }
        finally
        {
            NetworkManager.writerThreadCount.getAndDecrement();
        }
    }
}
