// Stand-in for an unidentified library serial executor (runs queued tasks one at a time) whose
// Task.unlock() DispatchRunnable's kind 16 calls after each task.
package compat;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialRunner implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;
    public final Task task = new Task(this);

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    task.unlock();
                }
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }

    /** Lets the next queued task run. */
    public static final class Task {
        private final SerialRunner runner;

        Task(SerialRunner runner) {
            this.runner = runner;
        }

        public void unlock() {
            runner.scheduleNext();
        }
    }
}
