package flow.action;

import garnorel.SelectedServiceTorvaVex;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A single execute call yields an StateFlow of the selected service ride preview.
 */
public interface ResultQueryAction {
    StateFlow<SelectedServiceTorvaVex> execute();
}
