/*
 * Caller threads enqueue renderers; run takes them one at a time on this worker, waits in
 * awaitTurn until allowed, rebuilds each with the global Tessellator.instance switched to its own,
 * and files it as finished. finishCompile runs later, on the thread calling resetAndWait directly
 * or through pause or clearQueue. Every state change under lock ends with notifyAll so waiters on
 * both sides recheck.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

import org.lwjgl.opengl.Pbuffer;

/**
 * Rebuilds chunk renderers on a worker thread that uses its own pbuffer context. Queue and state
 * fields are guarded by lock. The worker only renders while updating is true, while a pause is
 * waiting on the render in progress, or after shutdown lets it finish the render in progress.
 */
public class RenderUpdateThread extends Thread
{
	
	/**
	 * Made current on the worker thread at the start of run; a failure there is printed and the
	 * loop still runs.
	 */
	private Pbuffer pbuffer = null;
	private Object lock = new Object();
	
	/**
	 * Renderers awaiting rebuild; takeNext always removes index 0, which is where prioritized ones
	 * are inserted.
	 */
	private List pendingRenders = new LinkedList();
	/**
	 * Rebuilt renderers still waiting for finishCompile, which releaseFinished calls before
	 * emptying the list.
	 */
	private List finishedRenders = new LinkedList();
	private int updateCount = 0;

	
	/**
	 * Taken at construction and put back into the global Tessellator.instance after each rebuild
	 * and whenever a rebuild is parked.
	 */
	private Tessellator defaultState = Tessellator.instance;
	private Tessellator bufferState = new Tessellator(0x200000);
	
    /**
     * True from leaving awaitTurn until markFinished, a failure, or the next park; resetAndWait
     * waits for it to drop.
     */
    private boolean working = false;
    /**
     * Renderer taken by takeNext, cleared by markFinished or the failure path; pause loops until
     * it is null.
     */
    private RenderChunk currentRender = null;
    private boolean updating = false;
    private boolean waitingForPause = false;
    private boolean stopped = false;
    
    /**
     * Only reported through remainingCapacity; enqueue adds past it.
     */
    private static final int MAX_PENDING = 10; 
    
    public RenderUpdateThread(Pbuffer pbuffer)
    {
    	super("WrUpdateThread");    	
    	
        this.pbuffer = pbuffer;
    }
    
    @Override
    public void run()
    {    	
        RenderChunk next = null;
        
        try {
    	pbuffer.makeCurrent();
        } catch(Exception e)
        {   
        	e.printStackTrace();
        }
    		
        UpdateTask task = new UpdateTask();
        
        while (!interrupted() && !stopped)
        {
        	try
        	{
	            next = takeNext();
	            
	            if (next == null)
	            {
	            	// takeNext returns null only when it sees stopped after a wait, ending the
	            	// thread.
	            	break;
	            }
	            
	            // Blocks while paused before touching the renderer; null means no buffer swap to
	            // activate while waiting.
	            awaitTurn(null);
		        try
		        {
		            // The finally puts the shared tessellator back even when rebuild throws.
		            Tessellator.instance = bufferState;
		            next.rebuild(task);
		        }
		        finally
		        {
		            Tessellator.instance = defaultState;
		        }	            
	            markFinished(next);
        	} 
        	catch (Exception e) 
        	{
        		e.printStackTrace();
        		// Clearing rebuildQueued lets the chunk be enqueued again; resetting and notifying
        		// frees a caller blocked in pause or resetAndWait.
        		synchronized (lock)
        		{
        		if(currentRender != null)
        		{
        			currentRender.rebuildQueued = false;
        			currentRender.failed = true;
        		}        		
        		currentRender = null;
        		working = false;
        		lock.notifyAll();
        		}
        	}
        }
     
    }
    
    public void enqueue(RenderChunk3 renderer, boolean prioritize)
    {
        synchronized (lock)
        {
	        if (renderer.rebuildQueued)
	        {
	            // The flag set below is cleared only by releaseFinished or the failure path in
	            // run.
	            throw new IllegalArgumentException("Renderer already updating");
	        }
	        
	        if (prioritize)
	        {
	        	pendingRenders.add(0, renderer);
	        }
	        else
	        {
	        	pendingRenders.add(renderer);
	        }
	        renderer.rebuildQueued = true;
	        lock.notifyAll();
        }
    }
    
    private RenderChunk takeNext()
    {
        synchronized (lock)
        {
	        while (pendingRenders.size() <= 0)
	        {
	            try
	            {
	                lock.wait(2000);
	                if (stopped) return null;
	            }
	            catch (InterruptedException e)
	            {
	            }
	        }
	        
	        // Set under the lock before returning, so a pause sees a render in progress at once.
	        currentRender = (RenderChunk) pendingRenders.remove(0);
	        lock.notifyAll();	        
	        return currentRender;	        
        }
    }

    public boolean hasWork()
    {
        synchronized (lock)
        {
	        return pendingRenders.size() > 0 ? true : (currentRender != null ? true : working);
        }
    }
    
    public int remainingCapacity()
    {
        synchronized (lock)
        {
        	// For example 3 queued gives 7, and 12 queued gives 0 rather than -2.
        	return pendingRenders.size() > MAX_PENDING ? 0 : MAX_PENDING - pendingRenders.size();
        }
    }    
    
    private void markFinished(RenderChunk3 renderer)
    {    	
        synchronized (lock)
        {
	        // finishCompile is deferred to releaseFinished, which runs on the thread calling
	        // resetAndWait.
	        finishedRenders.add(renderer);
	        updateCount = updateCount + 1;
	        currentRender = null;
	        working = false;

	        lock.notifyAll();	        
        }
    }

    private void releaseFinished()
    {
        synchronized (lock)
        {
        	for(int i = 0; i < finishedRenders.size(); i++)
        	{
        		RenderChunk renderer = (RenderChunk)finishedRenders.get(i);
        		renderer.finishCompile();
        		renderer.rebuildQueued = false;
        	}
        	finishedRenders.clear();
        }
    }

    public void resetAndWait()
    {
        synchronized (lock)
        {
        	// With both flags off the worker parks at its next awaitTurn and sets working false
        	// there, which ends the wait below.
        	updating = false;
            waitingForPause = false;
            lock.notifyAll();
            
            while(working)
            {
                try
                {
                	lock.wait();
                }
                catch (InterruptedException e)
                {
                }            	
            }
            releaseFinished();
        }
    }

    public void unpause()
    {
        synchronized (lock)
        {
        	if (this.working)
        	{
        		Config.logWarning("UpdateThread still working in unpause()!!!");
        	}
            updating = true;
            waitingForPause = false;
            lock.notifyAll();
        }
    }    
    
    public void pause()
    {
        synchronized (lock)
        {
        	if (this.working)
        	{
        		Config.logWarning("UpdateThread still working in unpause()!!!");
        	}
        	if (currentRender == null)
        	{    		
        		return;
        	}
        	
        	// Let the current render run until it has finished
        	while(currentRender != null)
        	{        	
	        	// Each pass keeps updating off but lets awaitTurn pass for the current render;
	        	// markFinished clears currentRender and notifies, ending the loop.
	        	updating = false;
	            waitingForPause = true;
	            lock.notifyAll();
	            
	            try
	            {
	            	lock.wait();
	            }
	            catch (InterruptedException e)
	            {
	            }
        	}
        	resetAndWait();
        }
    }    
    
    /** Blocks until updating is allowed, activating the given buffer swap while waiting. */
    private void awaitTurn(BufferSwap bufferSwap)
    {
    	Thread.yield();
    	
        synchronized (lock)
        {
            // The worker proceeds when updating is true, when a pause is waiting on a render
            // still in progress, or once shutdown has been called.
            while (!updating && !(waitingForPause && currentRender != null) && !stopped)
            {
            	if (bufferSwap != null)
            	{	            	
            		bufferSwap.activate();
            	}
                working = false;
                
                lock.notifyAll();
                try
                {
                    lock.wait();
                }
                catch (InterruptedException e)
                {
                }
            }
            
            // Set before leaving so hasWork and resetAndWait treat the worker as busy; deactivate
            // restores the worker's tessellator after a mid-rebuild wait.
            working = true;
            if (bufferSwap != null)
            {
                bufferSwap.deactivate();
            }
            lock.notifyAll();
        }
    }
    
    public void clearQueue()
    {
        synchronized (lock)
        {            
            // Pausing first lets a rebuild in progress finish before the queue is emptied.
            pause();
            pendingRenders.clear();
            lock.notifyAll();
        }
    }
    
    public int getPendingCount()
    {
        synchronized (lock)
        {            
        	int count = pendingRenders.size();
        	if (currentRender != null)
        	{
        		count=count+1; 
        	}
        	return count;
        }
    }
    

    public int takeUpdateCount()
    {
        synchronized (lock)
        {
        	int count = updateCount;
        	updateCount = 0;
        	return count;
		}    
    }
    
    public void shutdown()
    {
    	// A waiting worker is woken so that it notices this.
    	synchronized (lock)
    	{
    		stopped = true;
    		lock.notifyAll();
    	}
    }
    
    /**
     * Passed to each rebuild; when handleEvent receives a BufferSwap the worker may park
     * mid-rebuild, the handle swapping buffers around the wait.
     */
    class UpdateTask implements DragonListener
    {
        private RendererHandle handle;

        private UpdateTask()
        {
            this.handle = new RendererHandle();
        }


        @Override
        public void handleEvent(BufferSwap bufferswap)
        {
            handle.setDelegate(bufferswap);
            awaitTurn(handle);
        }
    }
    
    class RendererHandle implements BufferSwap
    {    	
        private BufferSwap delegate;
        /**
         * swapped makes repeated activate or deactivate calls do nothing, since awaitTurn calls
         * activate on each pass of its loop.
         */
        private boolean swapped;
        

        private RendererHandle()
        {
            this.delegate = null;
            this.swapped = false;
        }

        @Override
        public void activate()
        {
            // setDelegate must have been called first; handleEvent does so before awaitTurn.
            if (!swapped)
            {
                swapped = true;
                delegate.activate();
                Tessellator.instance = defaultState;
            }
        }

        @Override
        public void deactivate()
        {
            if (swapped)
            {
                swapped = false;
                Tessellator.instance = bufferState;
                delegate.deactivate();
            }
        }

        public void setDelegate(BufferSwap delegate)
        {
            this.delegate = delegate;
        }
    }    
    
}
