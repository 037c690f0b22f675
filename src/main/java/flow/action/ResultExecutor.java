/*
 * Takes one SelectedServiceTorvaVex per execute call and returns nothing.
 */
package flow.action;

import garnorel.SelectedServiceTorvaVex;

public interface ResultExecutor {
    void execute(SelectedServiceTorvaVex selectedServiceTorvaVex);
}
