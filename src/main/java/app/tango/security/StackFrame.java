/*
 * Immutable holder for one call-stack entry with class, file and method names plus a line number,
 * filled by StackTraceSource from each StackTraceElement.
 */
package app.tango.security;

public final class StackFrame {
    public final String className;
    public final String fileName;
    public final int lineNumber;
    public final String methodName;

    public StackFrame(String className, String fileName, String methodName, int lineNumber) {
        this.className = className;
        this.fileName = fileName;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }
}
