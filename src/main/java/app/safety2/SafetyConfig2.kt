package app.safety2

/** Only the safety module names it (a factory with no arguments); no member is called anywhere. */
class SafetyConfig2
