/*
 * Binds to an Android service and runs its work on a background thread. connect and enqueue wrap
 * the work in a ConnectTask or a BindTask and hand it to postTask. postTask runs each task on a
 * Handler whose thread is created the first time a service name is seen. The threads are shared by
 * all instances through the static map, so tasks for the same name run one after another on the
 * same thread.
 */
package app.review.internal;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;

import app.tasks.BindTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServiceBinder<T extends IInterface> {
   /**
    * Maps each service name to the Handler of its thread; every access in postTask holds this
    * map's monitor.
    */
   public static final Map<String, Handler> handlers = new HashMap<>();
   public final WeakReference<BindCallback> callbackRef;
   public final Context context;
   public ServiceConnection connection;
   public final List<Task> pending;
   public boolean bound;
   public final String name;
   public T service;
   public final Intent intent;
   public final ServiceFactory<T> factory;
   public final ServiceListener listener;
   public final IBinder.DeathRecipient deathRecipient;

   public ServiceBinder(Context context, ServiceListener listener, String name, Intent intent, ServiceFactory<T> factory) {
      this.pending = new ArrayList<>();
      // Built once per binder and given this instance, so it can act on this binder when the
      // remote process dies.
      this.deathRecipient = new DeathRecipientImpl(this);
      this.context = context;
      this.listener = listener;
      this.name = name;
      this.intent = intent;
      this.factory = factory;
      callbackRef = new WeakReference<>(null);
   }

   public final void connect() {
      postTask(new ConnectTask(this));
   }

   public final void enqueue(Task task) {
      postTask(new BindTask(this, task.context, task));
   }

   public final void postTask(Task task) {
      Handler handler;
      // One handler thread per service name, created on first use.
      synchronized (handlers) {
         // Checking and inserting under one lock makes two callers with the same name get one
         // thread, not two.
         if (!handlers.containsKey(name)) {
            HandlerThread handlerThread = new HandlerThread(name, 10);
            handlerThread.start();
            handlers.put(name, new Handler(handlerThread.getLooper()));
         }
         handler = handlers.get(name);
      }

      // Posting happens after the lock is released, so other names are not blocked while the task
      // is queued.
      handler.post(task);
   }
}
