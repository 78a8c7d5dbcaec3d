/*
 * Fetches one plan's detail by its plan code and turns any thrown exception into a (null, error)
 * pair instead of propagating it.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.api.response.RentalCarPlanListResponse

/**
 * 拉取套餐详细信息。
 *
 * @param viewModel 站点页面视图模型。
 * @param planInfo 当前拉取详情的套餐信息。
 * @return 套餐详细信息以及可能发生的异常。
 */
suspend fun fetchPlanDetail(
    viewModel: StationViewModel,
    planInfo: RentalCarPlanListResponse.PlanInfo,
): Pair<Any?, Exception?> {
    return try {
        Pair(viewModel.routeRepository.fetchPlanDetail(planInfo.planCode), null)
    } catch (error: Exception) {
        Pair(null, error)
    }
}
