/*
 * Waits five seconds on its own thread, then force-stops the connection's reader and writer
 * threads if either is still alive. Any Throwable from Thread.stop is swallowed, so a failure on
 * the reader does not stop the writer from being handled.
 */
package unnamed;

class ThreadReaper extends Thread
{
    final NetworkManager connection;

    ThreadReaper(NetworkManager connection)
    {
        this.connection = connection;
    }

    @Override
    public void run()
    {
        try
        {
            sleep(5000L);

            if (NetworkManager.readerThread(this.connection).isAlive())
            {
                try
                {
                    NetworkManager.readerThread(this.connection).stop();
                }
                catch (Throwable e)
                {
                    ;
                }
            }

            if (NetworkManager.writerThread(this.connection).isAlive())
            {
                try
                {
                    NetworkManager.writerThread(this.connection).stop();
                }
                catch (Throwable e)
                {
                    ;
                }
            }
        }
        catch (InterruptedException e)
        {
            // An interrupt during the wait skips both stop attempts.
            e.printStackTrace();
        }
    }
}
