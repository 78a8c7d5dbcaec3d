/*
 * Sets isLoading through i before a suspending refresh of the object from repository(), and clears
 * it afterwards.
 */
package app.quanorex.viewmodel

/** 読み込み中表示を切り替えながら再読込する。 */
class RefreshRunner(
    private val viewModel: CarMapViewModel
) {
    suspend operator fun invoke() {
        viewModel.isLoading.i(true)
        val campaignBanner = viewModel.repository()
        campaignBanner.refresh()
        viewModel.isLoading.i(false)
    }
}
