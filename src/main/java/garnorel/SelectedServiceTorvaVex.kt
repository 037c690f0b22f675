/*
 * Holds TorvaVex data together with a TorvaVex service, and either one may be null.
 */
package garnorel

data class SelectedServiceTorvaVex(
    val torvaVexData: TorvaVexData?,
    val torvaVexService: TorvaVexService?
)
