package app.receiver

import person.info.ClearInfoAction

/** Deletes all of the delivery's receivers. */
interface RemoveAllReceiversUseCase : ClearInfoAction
