/*
 * Queues response texts from HTTP handler threads and parses them one at a time on a single
 * background thread. start must run before any queued message is processed. exit only sets the
 * flag, so the loop stops after its current pass. add, process and getSize lock the same instance,
 * so add waits while a message is being parsed.
 */
package com.yk.yqgamesdk.source.http;

import java.util.LinkedList;
import java.util.Queue;

public class HttpMessageLooper
{	
	public static HttpMessageLooper _instance;
	
	Queue<HttpMessage> queue = new LinkedList<HttpMessage>( );
	
	ProcessThread _process_thread;
	
	volatile boolean _is_quit;
	
    protected HttpMessageLooper() {
		super();
	}

    public static synchronized HttpMessageLooper getInstance() {

            if (_instance == null) {
            	_instance = new HttpMessageLooper();
            }
        return _instance;
    }

    public void start()
    {
    	if(_process_thread == null)
    	{
    		_is_quit = false;
			
    		_process_thread = new ProcessThread();
			_process_thread.start();
    	}
    }
    
    public void exit()
    {
    	_is_quit = true;
    }
    
    public synchronized void add(String data, OnHttpCallback callback, Class specific_clazz)
    {
    	HttpMessage msg = new HttpMessage(data, callback, specific_clazz);
    	queue.add(msg);
    }
    
    public synchronized void process()
    {
    	if(queue.size() > 0)
    	{
    		HttpMessage msg = queue.poll();
    		msg.process();
    	}
    }
    
    public synchronized int getSize()
    {
    	return queue.size();
    }
    
	class ProcessThread extends Thread
	{
		public ProcessThread()
		{
			
		}
		public void run() 
		{
			
			while(!_is_quit)
			{
				process();
				
				// Sleeps 33 ms only when the queue is empty, so a backlog is drained without
				// pausing.
				if(getSize() == 0)
				{
					try {
						Thread.sleep(33);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			
		}
	}
    
}
