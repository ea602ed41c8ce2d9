/*
 * Checked exception with a fixed message whose constructor takes no arguments.
 */
package unnamed;

/**
 * 异常情况: 如果缺少标题或广告主名，则抛出
 */
final class MissingAdContentException extends Exception {

    MissingAdContentException() {
        super("Missing ad content: headline or advertiser name");
    }

}
