package debug;

/**
 * The debug severity levels. The debugNotifyLevel and debugLogLevel options store an index into
 * severityText, least severe first: level 0 logs everything, level 6 only the most severe.
 */
public class AppxDebug {
    public static final String[] severityText = {
	"Trace", "Debug", "Info", "Notice", "Warning", "Error", "Fatal"};
}
