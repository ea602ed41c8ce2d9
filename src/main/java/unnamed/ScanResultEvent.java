/*
 * An event pairing a scan's SafetyVerdict with its result string.
 */
package unnamed;

public class ScanResultEvent {
    public final SafetyVerdict verdict;
    public final String result;

    public ScanResultEvent(SafetyVerdict verdict, String result) {
        this.verdict = verdict;
        this.result = result;
    }
}
