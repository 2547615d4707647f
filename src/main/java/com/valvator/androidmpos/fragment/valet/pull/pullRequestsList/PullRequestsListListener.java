/*
 * Callbacks the pull request tab fragments use to reach the fragment that hosts them.
 */
package com.valvator.androidmpos.fragment.valet.pull.pullRequestsList;

public interface PullRequestsListListener {
    void updateRequestCount(String size);
    void listRefresh(int pos);
    void enableTabSwipeAndDismissProgress();
    int getSelectedTabNumber();
    void setTicketsPagination(int page);
}
