package consent.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Activity-wide coordinator of the consent UI: the screens ask it to close or open the
 * preferences, and the shown dialogs, sheets and fragments (and ConsentUiManager) follow its events.
 */
class ConsentFlowViewModel : ViewModel() {
    /** Which consent UI an event is meant for. */
    enum class DialogType { INITIAL, CATEGORIES, ALL }

    private val _navigationEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val navigationEvents: SharedFlow<Unit> = _navigationEvents.asSharedFlow()

    private val _dismissEvents = MutableSharedFlow<DialogType>(extraBufferCapacity = 1)
    val dismissEvents: SharedFlow<DialogType> = _dismissEvents.asSharedFlow()
    val dismissSpecificDialogEvent: SharedFlow<DialogType> get() = dismissEvents

    private val _cleanupEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val cleanupEvents: SharedFlow<Unit> = _cleanupEvents.asSharedFlow()

    private val _dismissDialogEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val dismissDialogEvent: SharedFlow<Unit> = _dismissDialogEvent.asSharedFlow()

    private val _dismissAllDialogEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val dismissAllDialogEvent: SharedFlow<Unit> = _dismissAllDialogEvent.asSharedFlow()

    /** The user closed the shown consent UI. */
    fun dismissDialog() {
        viewModelScope.launch { _dismissDialogEvent.emit(Unit) }
    }

    /** A choice was recorded: every consent UI closes. */
    fun dismiss() {
        viewModelScope.launch {
            _dismissAllDialogEvent.emit(Unit)
            _dismissEvents.emit(DialogType.ALL)
        }
    }
}
