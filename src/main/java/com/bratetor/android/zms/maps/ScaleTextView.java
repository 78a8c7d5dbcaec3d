package com.bratetor.android.zms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

final class ScaleTextView extends AppCompatTextView {

    private Paint paint;

    /**
     * CONSTRUCTOR FOR A TEXT VIEW THAT DRAWS ITS TEXT WITH A WHITE OUTLINE.
     *
     * @param c
     */
    public ScaleTextView(final Context c) {
        super(c, null);
        this.paint = new Paint();
    }

    /**
     * CLASS OVERRIDE METHOD TO DRAW THE OUTLINED TEXT.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        final float _textSize = this.getTextSize();
        // The cast assumes plain String text; text with spans would fail here.
        final String _text = (String) this.getText();
        final int _textBaseLine = this.getBaseline();

        // Draw white outline of the text
        final Paint _paint = this.paint;
        _paint.setAntiAlias(true);
        _paint.setColor(0xffffffff);
        _paint.setTextSize(_textSize);
        _paint.setStyle(Paint.Style.STROKE);
        // The outline is drawn first with a 4-pixel stroke, so half of it stays visible around the
        // filled text drawn on top.
        _paint.setStrokeWidth(4);
        canvas.drawText(_text, 0, _textBaseLine, _paint);

        // Draw black text on top of the outline
        _paint.setAntiAlias(true);
        _paint.setColor(0xff000000);
        _paint.setTextSize(_textSize);
        _paint.setStyle(Paint.Style.FILL);
        _paint.setStrokeWidth(0);
        canvas.drawText(_text, 0, _textBaseLine, _paint);
    }

}
