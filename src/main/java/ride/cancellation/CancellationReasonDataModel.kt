/*
 * A cancellation reason's title, code and optional extra info, typed as CancellationReasonModel.
 */
package ride.cancellation

data class CancellationReasonDataModel(

    val title: String,
    val code: String,
    val info: CancellationReasonInfo?

) : CancellationReasonModel()
