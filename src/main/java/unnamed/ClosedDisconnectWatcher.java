/*
 * Waits two seconds on its own thread, then, if the connection is still running, interrupts the
 * connection's writer thread and disconnects it with the "disconnect.closed" reason key.
 */
package unnamed;

class ClosedDisconnectWatcher extends Thread
{
    final NetworkManager connection;

    ClosedDisconnectWatcher(NetworkManager connection)
    {
        this.connection = connection;
    }

    @Override
    public void run()
    {
        try
        {
            sleep(2000L);

            if (NetworkManager.isRunning(this.connection))
            {
                NetworkManager.writerThread(this.connection).interrupt();
                this.connection.disconnect("disconnect.closed");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
