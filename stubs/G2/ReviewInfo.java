// Stand-in for Play Core ReviewInfo.
package G2;

public abstract class ReviewInfo {
}
