/*
 * Renders a shareable run image: a background photo from assets chosen by gender, an outline of
 * the route scaled into a small box near the bottom left, and a caption drawn above it with a
 * title, the distance in km, the duration and a summary. Builder collects the inputs with
 * defaults, and the constructor builds the caption once. observeBitmap renders lazily on each
 * subscription. observeFile renders, then writes the result as a JPEG to a fixed file in the cache
 * directory, emitting that file or completing empty on failure.
 */
package app.share;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.core.content.ContextCompat;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.profile.ProfilePreferences.Gender;
import ch.pelsanix.trails.utils.FontHelper;
import ch.pelsanix.trailsapp.R;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import util.DurationFormat;

import rx.Observable;

import com.google.maps.android.geometry.Point;

import com.google.maps.android.projection.SphericalMercatorProjection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ShareImage {

  private final Context context;
  private final CharSequence caption;
  private final Gender gender;
  private final List<LatLng> route;

  /**
   * context must be assigned before buildCaption runs, because buildCaption reads string resources
   * through it.
   */
  private ShareImage(final Builder builder) {
    context = builder.context;
    caption = buildCaption(builder);
    gender = builder.gender;
    route = builder.route;
  }

  private void appendText(final SpannableStringBuilder builder, final CharSequence text) {
    builder.append(text);
  }

  /**
   * Records the length before appending so the span covers exactly the new text;
   * SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on the span.
   */
  private void appendSpan(final SpannableStringBuilder builder, final CharSequence text,
                          final Object span) {
    final int start = builder.length();
    builder.append(text);
    builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  // Copies the pixels through a memory-mapped temporary file into a new mutable bitmap.
  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  private static Bitmap toMutableBitmap(final Context context, final Bitmap immutableBitmap) {
    int width = immutableBitmap.getWidth();
    int height = immutableBitmap.getHeight();
    Bitmap.Config config = immutableBitmap.getConfig();
    File tempDir = context.getCacheDir();
    File tempFile = null;
    RandomAccessFile randomAccessFile = null;
    try {
      // The timestamp serves only as the name prefix; deleteOnExit is a backstop for the explicit
      // deletes below.
      tempFile = File.createTempFile(Long.toString(System.currentTimeMillis()), null, tempDir);
      tempFile.deleteOnExit();
      randomAccessFile = new RandomAccessFile(tempFile, "rw");
      FileChannel channel = randomAccessFile.getChannel();
      // The mapping is sized as row bytes times rows, the amount copyPixelsToBuffer writes; for a
      // 200x600 ARGB_8888 image that is 800 bytes per row times 600, or 480000 bytes.
      Buffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0,
          immutableBitmap.getRowBytes() * height);
      immutableBitmap.copyPixelsToBuffer(map);
      // The source is recycled before the copy is allocated, so from here on only the mapped file
      // holds the pixels.
      immutableBitmap.recycle();
      Bitmap mutableBitmap = Bitmap.createBitmap(width, height, config);
      // Rewinds the buffer, which copyPixelsToBuffer left at its end, so reading starts at the
      // first pixel.
      map.position(0);
      mutableBitmap.copyPixelsFromBuffer(map);
      channel.close();
      randomAccessFile.close();
      tempFile.delete();
      return mutableBitmap;
    } catch (Exception e) {
      Log.e("ShareImage", "exception on convert to mutable", e);
    } finally {
      if (randomAccessFile != null) {
        try {
          randomAccessFile.close();
        } catch (IOException e) {
          Log.e("ShareImage", "exception on convert to mutable", e);
        }
      }
      if (tempFile != null) {
        tempFile.delete();
      }
    }
    return null;
  }

  private Observable<Bitmap> renderBitmap() {
    final Bitmap bitmap = loadBackground();
    final Canvas canvas = new Canvas(bitmap);
    final int canvasWidth = bitmap.getWidth();
    final int canvasHeight = bitmap.getHeight();
    // The route box is 120x120 pixels, 33 px from the left and 25 px above the bottom; on a
    // 400-pixel-tall canvas it spans y 255 to 375.
    final Rect routeRect = new Rect(33, canvasHeight - 120 - 25, 153, canvasHeight - 25);
    drawRoute(canvas, routeRect);
    // The caption is anchored 25 px above the route box, and drawText shifts it up by its own
    // height so the text ends at that point.
    drawText(canvas, caption, routeRect.left, routeRect.top - 25, canvasWidth);
    // Drawing happens when this method is invoked, and observeBitmap defers that call to
    // subscription time.
    return Observable.just(bitmap);
  }

  private CharSequence buildCaption(final Builder builder) {
    final SpannableStringBuilder sb = new SpannableStringBuilder(
        context.getString(R.string.tracking_results_my_run));
    appendText(sb, "\n");
    // Two decimals in the default locale, enlarged 1.7 times; 5.0f becomes "5.00", or "5,00" in
    // locales that use a decimal comma.
    appendSpan(sb, String.format(Locale.getDefault(), "%.2f", builder.distance),
        new RelativeSizeSpan(1.7f));
    appendText(sb, " ");
    appendText(sb, context.getString(R.string.unit_km));
    appendText(sb, "\n");
    appendText(sb, DurationFormat.format(builder.duration));
    appendText(sb, "\n");
    appendText(sb, builder.summary);
    return sb;
  }

  private void drawText(final Canvas canvas, final CharSequence text, final int x, final int y,
                        final int maxWidth) {
    final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(ContextCompat.getColor(context, R.color.white_05));
    textPaint.setTypeface(FontHelper.getTypeface(context, FontHelper.Font.AKKURAT_BOLD.getId()));
    // The size is in pixels of the bitmap itself, since the canvas draws straight onto its pixel
    // grid.
    textPaint.setTextSize(16);
    final StaticLayout textLayout =
        new StaticLayout(text, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
    final int saveCount = canvas.save();
    // Moves the origin up by the laid-out height, so the last line sits just above y rather than
    // starting at y.
    canvas.translate(x, y - textLayout.getHeight());
    textLayout.draw(canvas);
    canvas.restoreToCount(saveCount);
  }

  private void drawRoute(final Canvas canvas, final Rect rect) {
    // An empty route, which is the Builder default, draws nothing.
    if (route.isEmpty()) {
      return;
    }

    // Simplifies the polyline with a 10 meter tolerance before projecting, which cuts down the
    // number of path segments.
    final List<LatLng> simplifiedRoute = PolyUtil.simplify(route, 10);
    // Projects onto a 256-unit world; only relative positions matter, because the points are
    // rescaled to fit the box below.
    final SphericalMercatorProjection projection = new SphericalMercatorProjection(256.0);

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(ContextCompat.getColor(context, R.color.white_05));
    paint.setStrokeWidth(5f);
    paint.setStyle(Paint.Style.STROKE);

    final List<Point> points = new ArrayList<>(simplifiedRoute.size());
    // +/- Integer.MAX_VALUE marks a bound that has not been set yet
    float xMin = Integer.MAX_VALUE;
    float xMax = -Integer.MAX_VALUE;
    float yMin = Integer.MAX_VALUE;
    float yMax = -Integer.MAX_VALUE;
    for (int i = 0; i < simplifiedRoute.size(); i++) {
      final Point projectedPoint = projection.toPoint(simplifiedRoute.get(i));
      final float x = (float) projectedPoint.x;
      final float y = (float) projectedPoint.y;
      // The first point sets all four bounds, so the sentinel values never end up in the range.
      if (xMin == Integer.MAX_VALUE) {
        xMin = x;
      }
      if (xMax == -Integer.MAX_VALUE) {
        xMax = x;
      }
      if (yMin == Integer.MAX_VALUE) {
        yMin = y;
      }
      if (yMax == -Integer.MAX_VALUE) {
        yMax = y;
      }

      if (x < xMin) {
        xMin = x;
      } else if (x > xMax) {
        xMax = x;
      }
      if (y < yMin) {
        yMin = y;
      } else if (y > yMax) {
        yMax = y;
      }
      points.add(projectedPoint);
    }

    // If one delta is zero, as for a route running straight north, that axis's scale becomes
    // infinite and Math.min picks the other one.
    final float deltaX = xMax - xMin;
    final float deltaY = yMax - yMin;
    final float scaleX = rect.width() / deltaX;
    final float scaleY = rect.height() / deltaY;
    // One shared scale keeps the aspect ratio; a route 2 units wide and 1 tall in a 120x120 box
    // gets scale 60 and fills 120x60.
    final float scaleXY = Math.min(scaleX, scaleY);
    final float translateX = (rect.width() - deltaX * scaleXY) * 0.5f;
    // Centers the shorter axis; in that example translateY is (120 - 60) * 0.5 = 30.
    final float translateY = (rect.height() - deltaY * scaleXY) * 0.5f;

    final Path path = new Path();
    for (int i = 0; i < points.size(); i++) {
      final Point point = points.get(i);
      final float x = translateX + ((float) point.x - xMin) * scaleXY;
      final float y = translateY + ((float) point.y - yMin) * scaleXY;
      // The first point starts the path, and each later point extends it with a straight segment.
      if (i == 0) {
        path.moveTo(x, y);
      } else {
        path.lineTo(x, y);
      }
    }
    final int saveCount = canvas.save();
    // Path coordinates are relative to the box, so translating to its top-left corner places the
    // route on the canvas.
    canvas.translate(rect.left, rect.top);
    canvas.drawPath(path, paint);
    canvas.restoreToCount(saveCount);
  }

  private Bitmap loadBackground() {
    final String name;
    // Any gender other than MALE or FEMALE falls back to the neutral image.
    switch (gender) {
      case MALE:
        name = "share_image_male.jpg";
        break;
      case FEMALE:
        name = "share_image_female.jpg";
        break;
      default:
        name = "share_image_neutral.jpg";
    }
    InputStream stream = null;
    try {
      stream = context.getAssets().open(name);
      final Bitmap mutableBitmap = toMutableBitmap(context, BitmapFactory.decodeStream(stream));
      // A null result from toMutableBitmap falls through to the blank fallback below.
      if (mutableBitmap != null) {
        return mutableBitmap;
      }
    } catch (IOException e) {
      Log.e("ShareImage", "exception on getBackgroundBitmap when converting to mutable", e);
    } finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {
          Log.e("ShareImage", "exception on getBackgroundBitmap when converting to mutable", e);
        }
      }
    }
    // Fallback is a blank 400x400 RGB_565 bitmap; createBitmap returns it mutable, so the Canvas
    // in renderBitmap can still draw on it.
    return Bitmap.createBitmap(400, 400, Bitmap.Config.RGB_565);
  }

  private Observable saveToFile(final Bitmap bitmap) {
    final File cacheDir = context.getCacheDir();
    FileOutputStream fileOutputStream = null;
    try {
      // The file name is always the same, so each save overwrites the previous share image.
      final File file = new File(cacheDir, "share.jpg");
      fileOutputStream = new FileOutputStream(file);
      // Quality 100 is the highest JPEG setting; the stream is closed in finally before any
      // subscriber receives the file.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
      return Observable.just(file);
    } catch (Exception e) {
      Log.e("ShareImage", "error on toFile method", e);
      // On failure the result is empty, so observeFile completes without emitting instead of
      // signalling an error.
      return Observable.empty();
    } finally {
      if (null != fileOutputStream) {
        try {
          fileOutputStream.close();
        } catch (IOException e) {
          Log.e("ShareImage", "error on toFile method", e);
        }
      }
    }
  }

  public Observable<Bitmap> observeBitmap() {
    // defer makes each subscription render a fresh bitmap, rather than rendering once when this
    // method is called.
    return Observable.defer(this::renderBitmap);
  }

  public Observable<File> observeFile() {
    // Each subscription renders and saves again, overwriting share.jpg.
    return observeBitmap().flatMap(this::saveToFile);
  }

  /**
   * Defaults are zero distance and duration, an empty summary, MALE and an empty route, which
   * skips route drawing.
   */
  public static final class Builder {
    private final Context context;
    private float distance = 0.0f;
    private long duration = 0l;
    private String summary = "";
    private Gender gender = ProfilePreferences.Gender.MALE;
    private List<LatLng> route = Collections.emptyList();

    public Builder(final Context context) {
      this.context = context;
    }

    public ShareImage build() {
      // Caption, gender and route are fixed at build time; setter calls made afterwards do not
      // change an already built ShareImage.
      return new ShareImage(this);
    }

    public Builder setDistance(final float distance) {
      this.distance = distance;
      return this;
    }

    public Builder setDuration(final long duration) {
      this.duration = duration;
      return this;
    }

    public Builder setGender(final Gender gender) {
      this.gender = gender;
      return this;
    }

    public Builder setRoute(final List<LatLng> route) {
      // The list is kept by reference, so changes made to it before rendering show up in the drawn
      // route.
      this.route = route;
      return this;
    }

    public Builder setSummary(final String summary) {
      this.summary = summary;
      return this;
    }
  }

}
