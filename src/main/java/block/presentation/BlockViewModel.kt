/*
 * Gives the block screen a user's block status and the payment info tied to it. Block status lives
 * in State.blockInfo and is written from two paths: a store collector started in onCreate, and
 * fetchBlockState, which asks the state holder directly. Payment info goes to a separate LiveData
 * through fetchBlockPayment. Both fetches first show Loading, then run the request on the IO
 * dispatcher inside runCatching, and write Success or a Fail carrying the parsed error title.
 */
package block.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.flow.CoroutineDispatcherProvider
import app.errors2.DefaultErrorParser
import app.fenbenix.InitialStateViewModel
import block.usecase.BlockUseCase
import block.usecase.BlockStateHolder
import app.block.BlockRepository
import block.BlockStateStore
import block.module.BlockInfo
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import taxi.tap30.passenger.feature.block.BlockAction
import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockPaymentSource
import taxi.tap30.passenger.feature.block.BlockPaymentSourceType
import taxi.tap30.passenger.feature.block.BlockState

class BlockViewModel(
    private val blockCallCenterUseCase: BlockUseCase,
    private val blockRepository: BlockRepository,
    private val errorParser: DefaultErrorParser,
    private val blockDataStore: BlockStateStore,
    private val blockStateUseCase: BlockStateHolder,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<BlockViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider,
) {
    /**
     * Payment results are kept out of State and reach observers as their own stream; only this
     * class writes them, while callers see the read-only paymentData.
     */
    private val mutablePaymentData = MutableLiveData<Resource<BlockPayment>>()
    val paymentData: LiveData<Resource<BlockPayment>> = mutablePaymentData

    fun fetchBlockPayment() {
        launch {
            // Resetting to Loading first keeps an earlier Success or Fail from being shown
            // while the request runs.
            mutablePaymentData.value = Loading
            withContext(ioDispatcher()) {
                runCatching {
                    blockRepository.getBlockPaymentInfo(
                        blockPaymentSource = BlockPaymentSource(BlockPaymentSourceType.APP)
                    )
                }
            }
                .onSuccess { blockPayment ->
                    mutablePaymentData.value = Success(blockPayment)
                }
                .onFailure { exception ->
                    mutablePaymentData.value = Fail(
                        throwble = exception,
                        title = errorParser.parse(exception)
                    )
                }
        }
    }

    fun fetchBlockState() {
        launch {
            applyState {
                copy(blockInfo = Loading)
            }

            withContext(ioDispatcher()) {
                // The store's collector emits only a changed state, so an unchanged block (the
                // bank page left without paying) is shown here.
                runCatching {
                    blockStateUseCase.getBlockState()
                }
            }
                .onSuccess { blockState -> applyState { copy(blockInfo = Success(blockInfo(blockState))) } }
                .onFailure { exception ->
                    applyState {
                        copy(blockInfo = Fail(
                            throwble = exception,
                            title = errorParser.parse(exception)
                        ))
                    }
                }
        }
    }

    /**
     * The increase-credit button only refetches payment info and leaves State untouched.
     */
    fun increaseCreditClicked() {
        fetchBlockPayment()
    }

    override fun onCreate() {
        super.onCreate()

        // The call center number is set once here and not refreshed afterwards.
        launch {
            applyState {
                copy(callCenterPhoneNumber = Success(
                    data = blockCallCenterUseCase.callCenterNumber
                ))
            }
        }

        // This needs its own coroutine because collect suspends for as long as the store emits;
        // placed in the launch above, it would block the number from being set.
        launch {
            blockDataStore.state.collect { blockState ->
                applyState {
                    copy(blockInfo = Success(data = blockInfo(blockState)))
                }
            }
        }
    }

    /**
     * A null state means not blocked, with the DEFAULT action, the button off and no hint; any
     * non-null state counts as blocked, and the button is enabled only when its action is PAYMENT.
     */
    private fun blockInfo(blockState: BlockState?) = BlockInfo(
        isBlocked = blockState != null,
        blockAction = blockState?.action ?: BlockAction.DEFAULT,
        increaseAmountButtonEnable = blockState?.action == BlockAction.PAYMENT,
        hint = blockState?.hint
    )

    fun returnFromBank() {
        fetchBlockState()
    }

    /**
     * Both fields stay IdleState until onCreate or a fetch fills them.
     */
    data class State(
        val blockInfo: Resource<BlockInfo> = IdleState,
        val callCenterPhoneNumber: Resource<String> = IdleState,
    )
}
