package com.zalrerex.cartographer

/** Why the camera moved: a user gesture, an animation the app asked for, or the developer. */
enum class CameraMoveReason {
    API_GESTURE,
    API,
    DEVELOPER,
}
