/*
 * Carries the suspended state of UrlRouterViewModel.evaluate (saved view model, screen id, last
 * result and label) so that evaluate can resume from it.
 */
package app.quanorex.viewmodel;

public final class EvaluateContinuation extends O7.c_2 {
    public UrlRouterViewModel savedViewModel;
    public String screenId;
    public Object result;
    public int label;
    public final UrlRouterViewModel viewModel;

    public EvaluateContinuation(UrlRouterViewModel urlRouterViewModel, O7.c_2 continuation) {
        super(continuation);
        this.viewModel = urlRouterViewModel;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // The sign bit of label is set before evaluate is re-entered with this object and a null
        // second argument.
        this.label |= Integer.MIN_VALUE;
        return UrlRouterViewModel.evaluate(this.viewModel, null, this);
    }
}
