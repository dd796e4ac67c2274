/*
 * Runs a command string through Runtime.exec and returns its exit code. A ProcessWaiter thread
 * does the blocking wait, so the caller can give up once the deadline passes.
 */
package com.quadalor.util;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public final class CommandRunner {
    // Runs the command and waits up to 5 seconds for its exit code.
    public static int runWithTimeout(String str) throws IOException, InterruptedException, TimeoutException {
        Process exec = Runtime.getRuntime().exec(str);
        ProcessWaiter processWaiter = new ProcessWaiter(exec);
        processWaiter.start();
        try {
            processWaiter.join(5000L);
            // A null exitCode after join means the waiter has not finished, so the process is
            // still running and the call reports a timeout.
            if (processWaiter.exitCode != null) {
                return processWaiter.exitCode.intValue();
            }
            throw new TimeoutException();
        } catch (InterruptedException e) {
            // Stop the waiter thread and restore this thread's interrupt flag before rethrowing.
            processWaiter.interrupt();
            Thread.currentThread().interrupt();
            throw e;
        } finally {
            // Runs on every path, including success, where the process has already exited.
            exec.destroy();
        }
    }
}
