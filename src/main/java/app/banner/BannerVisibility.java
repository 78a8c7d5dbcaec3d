/*
 * Makes sure the banner layout for a business code exists on the home screen by inflating one
 * optional ViewStub of the binding. Four specific codes each map to their own stub, and one of
 * them chooses between two stubs by the isTablet flag. Every other code falls back to a shared
 * stub. Calls only ever inflate: a stub inflated by an earlier call for another code stays in
 * place.
 */
package app.banner;

import app.databinding.HomeScreenBinding;

import app.core.Logger;

import androidx.databinding.ViewStubProxy;

import android.view.ViewStub;

import kotlin.jvm.internal.Intrinsics;

import com.ixvano.android.dcarshare.common.BusinessCode;

public abstract class BannerVisibility {

    /**
     * Every branch checks isInflated first, so repeated calls for the same code inflate at most
     * once, and a null ViewStub is skipped without error.
     */
    public static final void showBannerFor(HomeScreenBinding binding,
                                           BusinessCode businessCode,
                                           boolean isTablet) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(businessCode, "businessCode");

        businessCode.toString();

        Logger.log(new Object[0]);

        // Codes are compared with equals against singleton instances, so an unrecognised code
        // lands in the final else branch.
        if (businessCode.equals(BusinessCode.Orix.INSTANCE)) {
            ViewStubProxy stub = binding.optionalStub8;
            if (!stub.isInflated()) {
                ViewStub viewStub = stub.getViewStub();
                if (viewStub != null) {
                    viewStub.inflate();
                }
            }
        } else if (businessCode.equals(BusinessCode.Careco.INSTANCE)) {
            ViewStubProxy stub = binding.optionalStub5;
            if (!stub.isInflated()) {
                ViewStub viewStub = stub.getViewStub();
                if (viewStub != null) {
                    viewStub.inflate();
                }
            }
        } else if (businessCode.equals(BusinessCode.Cariteco.INSTANCE)) {
            ViewStubProxy stub = binding.optionalStub6;
            if (!stub.isInflated()) {
                ViewStub viewStub = stub.getViewStub();
                if (viewStub != null) {
                    viewStub.inflate();
                }
            }
        } else if (businessCode.equals(BusinessCode.ToyotaShare.INSTANCE)) {
            // For this code a tablet gets optionalStub10 and a phone gets optionalStub9.
            if (isTablet) {
                ViewStubProxy stub = binding.optionalStub10;
                if (!stub.isInflated()) {
                    ViewStub viewStub = stub.getViewStub();
                    if (viewStub != null) {
                        viewStub.inflate();
                    }
                }
            } else {
                ViewStubProxy stub = binding.optionalStub9;
                if (!stub.isInflated()) {
                    ViewStub viewStub = stub.getViewStub();
                    if (viewStub != null) {
                        viewStub.inflate();
                    }
                }
            }
        } else {
            ViewStubProxy stub = binding.optionalStub7;
            if (!stub.isInflated()) {
                ViewStub viewStub = stub.getViewStub();
                if (viewStub != null) {
                    viewStub.inflate();
                }
            }
        }

    }
}
