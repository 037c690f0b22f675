package app.ride.question

/** Only AppKoinModule names it (a single with no arguments); no member is called anywhere. */
class RideQuestionGateway
