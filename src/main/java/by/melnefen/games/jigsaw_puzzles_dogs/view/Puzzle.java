/*
 * An image view for one puzzle fragment that tracks its top-left corner in mPosition and mirrors
 * it into RelativeLayout margins. Size and contact tolerance are static and shared by all
 * fragments, so setSize must run before isContact or measuring, or both use zero.
 * getTypeByPosition picks a fragment's edge shape from its grid cell, and the distance helpers
 * test whether two positions are close.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.view;

import android.content.Context;
import android.graphics.PointF;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import by.melnefen.games.jigsaw_puzzles_dogs.activity.MainActivity;

public class Puzzle extends AppCompatImageView {
    // Точность попадания при приближении двух фрагментов
    // в процентах от размера фрагмента
    private static final float ADMISSION_PERCENT = 0.1f;

    /**
     * Created once per fragment, changed by every move, then reapplied so the layout updates.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private PointF mPosition = new PointF(); // Текущее положение
    /**
     * Contact tolerance, set only in setSize and zero until then.
     */
    private static float mAdmission;
    private int mGroup; // Группа
    private static float mSize; // Размер фрагмента
    private Type mType; // Тип фрагмента

    public Puzzle(Context context) {
        super(context);

        init();
    }

    private void init() {
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setGroup(int value) {
        mGroup = value;
    }

    public int getGroup() {
        return mGroup;
    }

    public PointF getPosition() {
        return mPosition;
    }

    /**
     * Example: size 100 gives a tolerance of 100 * 0.1 = 10 for every fragment.
     */
    public static void setSize(float value) {
        mSize = value;

        // Вычисляем точность
        mAdmission = value * ADMISSION_PERCENT;
    }

    /*
    Проверка приближения двух точек
     */
    public static boolean isContact(PointF point1, PointF point2) {
        // Strictly less than: with tolerance 10, points (0,0) and (6,8) are exactly 10 apart and
        // do not count as touching.
        return getDist(point1, point2) < mAdmission;
    }

    /**
     * Measured from this fragment's top-left corner.
     */
    public double getDist(PointF dst) {
        return getDist(getPosition(), dst);
    }

    public double getDist(Puzzle dst) {
        return getDist(getPosition(), dst.getPosition());
    }

    /*
    Получение расстояние между двумя точками
    d = √((x1 – x2)² + (y1 – y2)²)
     */
    public static double getDist(PointF point1, PointF point2) {
        return Math.hypot(point1.x - point2.x, point1.y - point2.y);
    }

    /*
    Перемещение фрагмента
     */
    public void move(PointF newPos) {
        // Adds the point's coordinates to the current position as an offset; it does not move to
        // that point.
        move(newPos.x, newPos.y);
    }

    public void move(float dx, float dy) {
        // The float position keeps fractions while the margins truncate, so 10.6 plus 0.6 stores
        // 11.2 and places the view at 11, and small drags still add up.
        mPosition.x += dx;
        mPosition.y += dy;

        // Отобразить левый верхний угол фрагмента
        layoutParams.leftMargin = (int) mPosition.x;
        layoutParams.topMargin = (int) mPosition.y;
        setLayoutParams(layoutParams);
    }

    public void moveTo(PointF point) {
        // Coordinates are truncated before storing, so (12.7, 3.9) becomes (12, 3).
        moveTo((int) point.x, (int) point.y);
    }

    public void moveTo(int x, int y) {
        mPosition.x = x;
        mPosition.y = y;

        // Отобразить левый верхний угол фрагмента
        layoutParams.leftMargin = (int) mPosition.x;
        layoutParams.topMargin = (int) mPosition.y;
        setLayoutParams(layoutParams);
    }

    /*
    Получение типа фрагмента
     */
    public static Type getTypeByPosition(int col, int row) {
        // Верхняя строка
        if (row == 0) {
            // Первый квадрат
            if (col == 0)
                return Type.TopLeft;
                // Последний квадрат
            else if (col == MainActivity.mCol - 1)
                return Type.TopRight;
            else {
                // Inner top pieces alternate by column: even columns get TopCenter1, odd columns
                // TopCenter2.
                if (col % 2 == 0)
                    return Type.TopCenter1;
                else
                    return Type.TopCenter2;
            }
        }
        // Нижняя строка
        else if (row == MainActivity.mCol - 1) {
            // Первый квадрат
            if (col == 0)
                return Type.BottomLeft;
                // Последний квадрат
            else if (col == MainActivity.mCol - 1)
                return Type.BottomRight;
            else {
                // The bottom row is the one whose index equals MainActivity.mCol - 1, the same
                // bound used for columns; parity is reversed here, so even columns give
                // BottomCenter2.
                if (col % 2 == 0)
                    return Type.BottomCenter2;
                else
                    return Type.BottomCenter1;
            }
        }
        // Центр
        else {
            // Первый квадрат
            if (col == 0) {
                // Left-edge pieces alternate by row: even rows give Center2Left, odd rows
                // Center1Left.
                if (row % 2 == 0)
                    return Type.Center2Left;
                else
                    return Type.Center1Left;
            }
            // Последний квадрат
            else if (col == MainActivity.mCol - 1) {
                if (row % 2 == 0)
                    return Type.Center2Right;
                else
                    return Type.Center1Right;
            }
            // Где угодно, но не на краях
            else {
                // Inner pieces follow a checkerboard of row plus column; for column 2 and row 3
                // the sum 5 is odd, giving Center1.
                if ((row + col) % 2 == 0)
                    return Type.Center2;
                else
                    return Type.Center1;
            }
        }
    }

    public void setType(Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }

    // Тип фрагмента
    public enum Type {
        TopLeft,
        TopCenter2,
        TopCenter1,
        TopRight,
        Center2Left,
        Center1,
        Center2,
        Center1Right,
        Center1Left,
        Center2Right,
        BottomLeft,
        BottomCenter1,
        BottomCenter2,
        BottomRight
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are not used; twice the static fragment size is passed instead, for
        // example 200 for size 100.
        super.onMeasure((int) (mSize * 2), (int) (mSize * 2));
    }
}
