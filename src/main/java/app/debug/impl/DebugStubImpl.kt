package app.debug.impl

import app.debug.DebugStub

/** The release stub: nothing to apply. */
class DebugStubImpl : DebugStub {
    override fun apply() {}
}
