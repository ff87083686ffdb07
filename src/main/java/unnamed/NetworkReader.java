/*
 * Runs the receive loop for a NetworkManager on a named thread. It calls readPacket until the
 * connection stops running or is disconnected, sleeping 2 ms whenever no packet was read. The
 * shared reader thread count is raised on entry and lowered in finally.
 */
package unnamed;

class NetworkReader extends Thread
{
    final NetworkManager connection;

    NetworkReader(NetworkManager connection, String name)
    {
        super(name);
        this.connection = connection;
    }

    @Override
    public void run()
    {
        NetworkManager.readerThreadCount.getAndIncrement();

        try
        {
            if (NetworkManager.isRunning(this.connection) && !NetworkManager.isDisconnected(this.connection))
            {
                // This loop runs while the connection is running and not disconnected; on any
                // exit, finally still lowers the count.
                while (NetworkManager.isRunning(this.connection) && !NetworkManager.isDisconnected(this.connection))
                {
                    if (!NetworkManager.readPacket(this.connection))
                    {
                        try
                        {
                            sleep(2L);
                        }
                        catch (InterruptedException e)
                        {
                            // An interrupt only cuts the idle sleep short; the loop condition
                            // alone decides whether reading continues.
                            ;
                        }
                    }
                }
            }
        }
        finally
        {
            NetworkManager.readerThreadCount.getAndDecrement();
        }
    }
}
