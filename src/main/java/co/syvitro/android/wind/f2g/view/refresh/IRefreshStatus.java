package co.syvitro.android.wind.f2g.view.refresh;

/**
 * Callbacks for a pull-to-refresh view's states, from pulling through refreshing back to reset.
 */
public interface IRefreshStatus {
    /**
     * 进入可拉刷新状态
     */
    void pullToRefresh();

    /**
     * 进入释放刷新状态
     */
    void releaseToRefresh();

    /**
     * 进入刷新状态
     */
    void refreshing();

    /**
     * 刷新结束，归位
     */
    void reset();

    /**
     * 拉动过程中的回调
     *
     * @param percent            下拉刷新的百分比
     * @param totalDragDistance  定义的头部的最大拖动距离
     */
    void pullProgress(float percent, float totalDragDistance);

}
