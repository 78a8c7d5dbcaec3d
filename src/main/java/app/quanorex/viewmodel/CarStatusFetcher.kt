/*
 * Fetches one car's detail through the view model's route repository using the station item's
 * codes plus two values held in Ref holders, and returns a result–exception pair instead of
 * throwing.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.model.data.QuanorexStationItem
import app.core.Logger
import kotlin.jvm.internal.Ref

internal class CarStatusFetcher(
    private val viewModel: StationViewModel,
    private val station: QuanorexStationItem,
    private val firstValue: Ref.ObjectRef<String>,
    private val secondValue: Ref.ObjectRef<String>
) {
    suspend operator fun invoke(): Pair<Any?, Exception?> {
        return try {
            val repository = viewModel.routeRepository
            // A null business person code throws here and is caught below, yielding a pair with a
            // null result.
            val businessPersonCode = station.businessPersonCode!!
            val result = repository.fetchCarDetail(
                businessPersonCode,
                station.carNumber,
                station.stationNumber,
                firstValue.element,
                secondValue.element
            )
            Pair(result, null)
        } catch (error: Exception) {
            Logger.error()
            Pair(null, error)
        }
    }
}
