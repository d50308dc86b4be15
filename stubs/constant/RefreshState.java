// Stand-in for SmartRefreshLayout v1's RefreshState (not served; R8 moved it to package constant).
package constant;

public enum RefreshState {
    None, Refreshing, Loading
}
