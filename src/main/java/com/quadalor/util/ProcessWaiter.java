/*
 * Thread that blocks on the process and stores its exit code. exitCode stays null if the thread is
 * interrupted first, and CommandRunner reads that as a timeout.
 */
package com.quadalor.util;

final class ProcessWaiter extends Thread {
    Integer exitCode;
    private final Process process;

    ProcessWaiter(Process process) {
        this.process = process;
    }

    @Override
    public final void run() {
        try {
            this.exitCode = Integer.valueOf(this.process.waitFor());
        } catch (InterruptedException e) {
        }
    }
}
