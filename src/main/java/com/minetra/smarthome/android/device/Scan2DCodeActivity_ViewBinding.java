/*
 * Binds Scan2DCodeActivity's scanner and cover views into its fields and makes the back view call
 * goBack. unbind nulls those fields, removes the back listener, and throws if it is called a
 * second time.
 */
package com.minetra.smarthome.android.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mei_husky.library.view.QRCodeScannerView;
import com.mei_husky.library.view.QRCoverView;
import com.minetra.smarthome.android.R;

public class Scan2DCodeActivity_ViewBinding implements Unbinder
{
    private Scan2DCodeActivity target;

    private View mBackView;

    public Scan2DCodeActivity_ViewBinding(Scan2DCodeActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public Scan2DCodeActivity_ViewBinding(final Scan2DCodeActivity target, View source)
    {
        this.target = target;

        View view;
        // Required lookups throw IllegalStateException when the id is absent or the view is not
        // the expected scanner library class.
        target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", QRCodeScannerView.class);
        target.coverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'coverView'", QRCoverView.class);
        // The back view has no activity field, so mBackView is the only reference unbind has for
        // removing its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind()
    {
        Scan2DCodeActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mScannerView = null;
        target.coverView = null;

        mBackView.setOnClickListener(null);
        mBackView = null;
    }
}
