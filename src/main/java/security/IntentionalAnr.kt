package security

/**
 * Blocks the calling thread for good: on the main thread the app stops answering (an ANR), the
 * answer MainActivity gives to a compromised device.
 */
fun makeIntentionalANR() {
    while (true) Thread.sleep(Long.MAX_VALUE)
}
