/*
 * Moshi factory that serializes TimeSpan fields as bare numbers, with the field's annotation
 * choosing the unit on the wire. create handles only TimeSpan, finds the first field annotation in
 * the known set and hands that annotation class to an adapter. The adapter maps the class to a
 * TimeUnit when reading and converts to that unit when writing. Without a matching annotation,
 * SocketStateHolder (milliseconds) is used.
 */
package app.advertising

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * This should be used anytime that a time span field is being shared
 * between client and server. Usage is similar to the unit annotations
 * e.g.
 *  A field in milliseconds would be
 *  @SocketStateHolder val cameraDistanceErrorThreshold: TimeSpan
 *
 *  A field in hours would be
 *  @BottomSheetBinding val askReviewInterval: TimeSpan
 *
 *  etc
 */

object TimeSpanAdapterFactory : JsonAdapter.Factory
{
   // Every class listed here needs a branch in both when expressions below, or the adapter throws
   // IllegalArgumentException.
   private val timeUnitAnnotations: Set<Class<out Annotation>> = setOf(
      SocketStateHolder::class.java,
      Seconds::class.java,
      SocketListHolder::class.java,
      BottomSheetBinding::class.java,
      GeneralOrderStatus::class.java
   )

   override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>?
   {
      // Returning null lets Moshi fall through to other factories for non-TimeSpan types.
      if (type != TimeSpan::class.java)
         return null

      // The outer loop runs over the field's own annotations, so the first recognized one in that
      // order wins.
      for (annotation in annotations)
         for (timeUnitAnnotation in timeUnitAnnotations)
            if (annotation.annotationClass.java == timeUnitAnnotation)
               return TimeSpanJsonAdapter(timeUnitAnnotation)

      return TimeSpanJsonAdapter(SocketStateHolder::class.java)
   }

   private class TimeSpanJsonAdapter(private val timeUnit: Any) : JsonAdapter<TimeSpan>()
   {
      /**
       * Reads one JSON number as the count, so 3 under BottomSheetBinding becomes TimeSpan(3,
       * HOURS).
       */
      override fun fromJson(reader: JsonReader): TimeSpan?
      {
         return TimeSpan(
            reader.nextLong(), when (timeUnit)
            {
               SocketStateHolder::class.java -> TimeUnit.MILLISECONDS
               Seconds::class.java           -> TimeUnit.SECONDS
               SocketListHolder::class.java  -> TimeUnit.MINUTES
               BottomSheetBinding::class.java -> TimeUnit.HOURS
               GeneralOrderStatus::class.java -> TimeUnit.DAYS
               else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnit")
            })
      }

      /**
       * Writing converts through the to* methods, which truncate, so a 90-minute span under
       * BottomSheetBinding is written as 1.
       */
      override fun toJson(writer: JsonWriter, value: TimeSpan?)
      {
         writer.value(when (timeUnit)
         {
            SocketStateHolder::class.java -> value?.toMillis()
            Seconds::class.java           -> value?.toSeconds()
            SocketListHolder::class.java  -> value?.toMinutes()
            BottomSheetBinding::class.java -> value?.toHours()
            GeneralOrderStatus::class.java -> value?.toDays()
            else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnit")
         })
      }

   }
}
