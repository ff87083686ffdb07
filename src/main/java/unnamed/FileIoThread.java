/*
 * Runs a single background worker that keeps calling process on queued IoTask objects until each
 * one reports it has no more work. Other threads add tasks through addTask, and the worker loops
 * forever over the shared synchronized list. flush waits until the counts of queued and completed
 * tasks match, and while it waits the worker stops pausing between tasks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileIoThread implements Runnable
{
    /**
     * Created eagerly; the constructor starts the worker thread at the lowest priority, 1.
     */
    public static final FileIoThread instance = new FileIoThread();
    private List tasks = Collections.synchronizedList(new ArrayList());
    /**
     * Both counters only grow; flush treats the queue as drained once completedCount catches up
     * with queuedCount.
     */
    private volatile long queuedCount = 0L;
    private volatile long completedCount = 0L;
    private volatile boolean flushing = false;

    private FileIoThread()
    {
        Thread thread = new Thread(this, "File IO Thread");
        thread.setPriority(1);
        thread.start();
    }

    @Override
    public void run()
    {
        while (true)
        {
            this.processTasks();
        }
    }

    private void processTasks()
    {
        for (int index = 0; index < this.tasks.size(); ++index)
        {
            IoTask task = (IoTask)this.tasks.get(index);
            boolean hasMoreWork = task.process();

            // A task that reports no more work is dropped from the queue
            if (!hasMoreWork)
            {
                // index-- offsets the left shift caused by remove, so the following task is not
                // skipped.
                this.tasks.remove(index--);
                ++this.completedCount;
            }

            try
            {
                // After each task the worker normally pauses 10 ms, and pauses not at all while a
                // flush is waiting.
                Thread.sleep(this.flushing ? 0L : 10L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        // With an empty queue the worker sleeps 25 ms per pass instead of spinning.
        if (this.tasks.isEmpty())
        {
            try
            {
                Thread.sleep(25L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }

    public void addTask(IoTask task)
    {
        // A task already in the queue, as judged by equals, is neither added nor counted again,
        // which keeps the two counters comparable.
        if (!this.tasks.contains(task))
        {
            ++this.queuedCount;
            this.tasks.add(task);
        }
    }

    /**
     * Blocks until every queued task has completed, running the queue without pauses meanwhile.
     */
    public void flush() throws InterruptedException
    {
        this.flushing = true;

        while (this.queuedCount != this.completedCount)
        {
            Thread.sleep(10L);
        }

        this.flushing = false;
    }
}
