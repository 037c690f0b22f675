package addfavorite

import taxi.tap30.core.usecase.UserStatus

/* Anonymous function from fetchSmartLocations */
internal suspend fun isPastInitLambda(userStatus: UserStatus): Boolean =
    userStatus.isPastInit
