package flow.action;

import garnorel.SelectedServiceTorvaVex;

import xm.r0_2;

/**
 * A single execute call yields an r0_2 of the selected service ride preview.
 */
public interface ResultQueryAction {
    r0_2<SelectedServiceTorvaVex> execute();
}
