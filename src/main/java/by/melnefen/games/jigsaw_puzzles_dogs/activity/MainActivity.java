/*
 * Runs one jigsaw game screen: once the root layout is first measured, it cuts a picture into an
 * mCol by mCol grid of masked piece bitmaps and adds each as a Puzzle view. It then either
 * scatters the pieces with one group per piece or restores a saved layout. A touch inside a
 * piece's central square selects that piece's group, each move shifts every piece of the group by
 * the finger's raw delta, and lifting the finger checks each pair of grid neighbours in different
 * groups, snapping and merging any pair that Puzzle.isContact reports as touching. Each merge
 * increments colOk, and the mCol*mCol - 1th merge opens FinishActivity. The grid, the group
 * numbers and colOk are the state that saveGame serialises with Gson and restoreGame replays in
 * the same column-major order.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import by.melnefen.games.jigsaw_puzzles_dogs.App;
import by.melnefen.games.jigsaw_puzzles_dogs.R;
import by.melnefen.games.jigsaw_puzzles_dogs.databinding.ActivityMainBinding;
import by.melnefen.games.jigsaw_puzzles_dogs.dialog.ExitDialog;
import by.melnefen.games.jigsaw_puzzles_dogs.dialog.HelpDialog;
import by.melnefen.games.jigsaw_puzzles_dogs.dialog.StirDialog;
import by.melnefen.games.jigsaw_puzzles_dogs.helper.DisplayHelper;
import by.melnefen.games.jigsaw_puzzles_dogs.helper.SavedHelper;
import by.melnefen.games.jigsaw_puzzles_dogs.obj.SavedGame;
import by.melnefen.games.jigsaw_puzzles_dogs.obj.SavedPuz;
import by.melnefen.games.jigsaw_puzzles_dogs.view.Puzzle;

import com.appodeal.ads.Appodeal;
import com.google.gson.Gson;

import java.util.Random;

public class MainActivity extends BaseFullscreenActivity implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Background drawables; onCreate picks one by App.getThisColorIndex, so that index must lie in
     * 0..16.
     */
    private static final int[] mBg = {
            R.drawable.dr_gradient_1, R.drawable.dr_gradient_2,
            R.drawable.dr_gradient_3, R.drawable.dr_gradient_4,
            R.drawable.dr_gradient_5, R.drawable.dr_gradient_6,
            R.drawable.dr_gradient_7, R.drawable.dr_gradient_8,
            R.drawable.dr_gradient_9, R.drawable.dr_gradient_10,
            R.drawable.dr_gradient_11, R.drawable.dr_gradient_12,
            R.drawable.dr_gradient_13, R.drawable.dr_gradient_14,
            R.drawable.dr_gradient_15, R.drawable.dr_gradient_16,
            R.drawable.dr_gradient_17
    };
    private ActivityMainBinding binding;
    /**
     * Indexed [col][row], so the first index is the horizontal grid position.
     */
    private Puzzle[][]          mPuzzle;

    /**
     * Board width in pixels: display width minus display_margin on both sides; mSizePuzzle is one
     * piece's share of it.
     */
    private int  mSize;
    /**
     * Side of a piece's square without its tabs, kept even by onGlobalLayout.
     */
    private int  mSizePuzzle;
    private Bitmap mBitmap;
    private Bitmap mBitmapPuzzle;
    private Bitmap mBitmapPuzzleImg;
    private Canvas mCanvas;
    private Paint  mPaint;
    private Paint  mPaintMask;
    /**
     * Margin around each piece's square that tabs can reach, 26% of mSizePuzzle; touches inside it
     * are not taken by the piece.
     */
    private int padding;

    public static int mCol;
    /**
     * Number of merges so far; each merge joins two groups into one, so mCol*mCol pieces form a
     * single group after mCol*mCol - 1 merges.
     */
    int colOk =0;
    /**
     * Loop fields shared by finishMove and onGlobalLayout.
     */
    private int col, row;
    /**
     * Kept apart from col and row because contact runs inside finishMove's loops and must not
     * overwrite their counters.
     */
    private int col1, row1;
    /**
     * Group being dragged; -1 until the first accepted touch.
     */
    private int moveGroup = -1;
    private PointF  localViewTouchPosition = new PointF();
    private int[]   viewPositionOnScreen = new int[2];
    /**
     * Raw screen position of the previous event, so each move is measured from the last one rather
     * than from the first touch.
     */
    private PointF  oldRaw = new PointF();
    private PointF  addPos = new PointF();
    private PointF  add = new PointF();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            getSupportActionBar().hide();
        }catch (Exception e){}
        initBtns();
        // Board side used to size pieces and the scaled picture.
        mSize = DisplayHelper.getDisplayWidth(this) - getResources().getDimensionPixelSize(R.dimen.display_margin)*2;
        binding.ivBg.setBackgroundResource(mBg[App.getThisColorIndex(this)]);
        // Building is deferred until layout, because stir needs rlRoot's measured width and
        // height.
        binding.rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The mask drops pointer index bits so multi-touch variants still match the plain actions.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                v.getLocationOnScreen(viewPositionOnScreen);
                localViewTouchPosition.x = event.getRawX() - viewPositionOnScreen[0];
                localViewTouchPosition.y = event.getRawY() - viewPositionOnScreen[1];
                // A touch in the tab margin returns false, so this view does not claim the gesture
                // and gets none of its later events. Example: mSizePuzzle 332 and padding 86
                // accept local x and y only in 86..418.
                if (localViewTouchPosition.x < padding ||
                        localViewTouchPosition.x > padding + mSizePuzzle ||
                        localViewTouchPosition.y < padding ||
                        localViewTouchPosition.y > padding + mSizePuzzle) {
                    return false;
                }
                startMove(v, event);
                break;
            case MotionEvent.ACTION_UP:
                finishMove();
                break;
            case MotionEvent.ACTION_MOVE:
                processMove(event);
                break;
        }
        // Returning true keeps MOVE and UP events coming to this view.
        return true;
    }


    /**
     * Finds pieces with same group as touched piece.
     * Sets them on top of all storage and remember as move group.
     */
    private void startMove(View v, MotionEvent event) {
        oldRaw.x = event.getRawX();
        oldRaw.y = event.getRawY();
        // Every later MOVE and UP acts on this group until the next accepted touch.
        moveGroup = ((Puzzle) v).getGroup();
        for (int i = 0; i < mCol; i++) {
            for (int j = 0; j < mCol; j++) {
                Puzzle puz = mPuzzle[i][j];
                if (puz.getGroup() == moveGroup) {
                    // Each member of the group is raised, so the whole dragged group is drawn
                    // above the other pieces.
                    puz.bringToFront();
                }
            }
        }
    }


    /**
     * Moves all pieces marked with move group
     * @param event for distance data
     */
    private void processMove(MotionEvent event) {
        // Delta since the previous event; example: the last raw x was 200 and the new one is 215,
        // so every group piece moves +15.
        addPos.x = event.getRawX() - oldRaw.x;
        addPos.y = event.getRawY() - oldRaw.y;
        oldRaw.x = event.getRawX();
        oldRaw.y = event.getRawY();
        for (int i = 0; i < mCol; i++) {
            for (int j = 0; j < mCol; j++) {
                Puzzle puz = mPuzzle[i][j];
                if (puz.getGroup() == moveGroup) {
                    puz.move(addPos);
                }
            }
        }
    }


    /**
     * Compares every nearest piece and glue them if needed
     */
    private void finishMove() {
        // Only neighbours in different groups are tested. The first index is the horizontal
        // position, so [col][row + 1] is the piece below and [col + 1][row] the piece to the
        // right.
        for (col = 0; col < mCol; col++)
            for (row = 0; row < mCol - 1; row++) {
                Puzzle puz1 = mPuzzle[col][row];
                Puzzle puz2 = mPuzzle[col][row + 1];
                if (puz1.getGroup() != puz2.getGroup()) {
                    compare(puz1, puz2, false);
                }
            }
        for (col = 0; col < mCol - 1; col++)
            for (row = 0; row < mCol; row++) {
                Puzzle puz1 = mPuzzle[col][row];
                Puzzle puz2 = mPuzzle[col + 1][row];
                if (puz1.getGroup() != puz2.getGroup()) {
                    compare(puz1, puz2, true);
                }
            }
    }


    /**
     * Checks if two pieces contacts and initiates gluing them
     * @param puz1 for comparing
     * @param puz2 for comparing
     * @param isRight true - puz2 is to the right of puz1
     *             false - puz2 is below puz1
     */
    private void compare(Puzzle puz1, Puzzle puz2, boolean isRight) {
        PointF pos1 = new PointF();
        pos1.set(puz1.getPosition());
        PointF pos2 = new PointF();
        pos2.set(puz2.getPosition());
        if (isRight) {
            // Pulls pos2 back by one piece, to where puz1 would sit if the pair were aligned
            // exactly. Example: puz1 at (100,50), puz2 at (180,52) with size 80 gives pos2
            // (100,52), which is compared with pos1.
            pos2.x -= mSizePuzzle;
        } else {
            pos2.y -= mSizePuzzle;
        }
        if (Puzzle.isContact(pos1, pos2)) {
            contact(puz1, puz2, pos1, pos2);
        }
    }


    /**
     * Glues two pieces (and their groups)
     * @param puz1 for compare
     * @param puz2 for compare
     * @param pos1 top-left corner position of puz1
     * @param pos2 top-left corner position of puz2
     */
    private void contact(Puzzle puz1, Puzzle puz2, PointF pos1, PointF pos2) {

        // Counted before the merge. The completion check follows, and the rest of the method still
        // runs after finish().
        colOk++;
        // Example: a 4 by 4 grid finishes on the 15th merge.
        int colAll = (mCol*mCol)-1;
        if(colOk == colAll){
            Intent intent = new Intent(this, FinishActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        // By default puz1's group is relabeled to puz2's and moved by pos2 - pos1, landing puz1
        // exactly where puz2 expects it.
        int newGroup = puz2.getGroup();
        int oldGroup = puz1.getGroup();
        // The group being dragged is relabeled and shifted, so it snaps onto the piece that stayed
        // still; where neither piece is dragged (the dragged group has already joined another),
        // puz1's group is.
        if (newGroup == moveGroup) {
            newGroup = puz1.getGroup();
            oldGroup = moveGroup;
            // With the example above, a dragged puz2 gets add (0,-2) and moves from (180,52) to
            // (180,50).
            add.x = pos1.x - pos2.x;
            add.y = pos1.y - pos2.y;
        } else {
            add.x = pos2.x - pos1.x;
            add.y = pos2.y - pos1.y;
        }
        for (col1 = 0; col1 < mCol; col1++) {
            for (row1 = 0; row1 < mCol; row1++) {
                Puzzle puz = mPuzzle[col1][row1];
                if (puz.getGroup() == oldGroup) {
                    puz.setGroup(newGroup);
                    // Every member gets the same offset, so the group keeps its inner layout.
                    puz.move(add);
                }
            }
        }
    }


    @Override
    public void onGlobalLayout() {

        // Saves are keyed by the puzzle index string.
        boolean isSavedGame = SavedHelper.isSavedGame(this, App.getThisIndex(this));
        SavedGame sv = new SavedGame();
        if (isSavedGame){
            try {
                sv = SavedHelper.getSaveGame(this, App.getThisIndex(this));
                // The stored size replaces the current one before mCol is read, so the saved piece
                // list matches the grid built below.
                App.setThisSize(this, sv.mSize);
                SavedHelper.loadThisSize(this);
                colOk = sv.mColOk;
            }catch (Exception e){
                
            }

        }

        // Removed first so the pieces are built only once, even though adding views lays the root
        // out again.
        binding.rlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mCol = App.getThisSize(this);
        // Example: mSize 1000 and mCol 3 give 333, which becomes 332.
        mSizePuzzle = mSize / mCol;
        if (mSizePuzzle % 2 != 0) {
            mSizePuzzle -= 1;
        }
        mPuzzle = new Puzzle[mCol][mCol];
        Puzzle.setSize(mSizePuzzle);
        // Example: 332 * 0.26 = 86.32, truncated to 86, so each tile is 332 + 172 = 504 pixels
        // square.
        padding = (int) (mSizePuzzle * 0.26f);
        int size = mSizePuzzle + padding * 2;


        String sub = App.getThisIndex(this);
        // The index has the form "outer_inner", two integers that select the image in
        // App.PuzzleList; anything else makes parseInt throw.
        String[] subNum = sub.split("_");
        int firstPos = Integer.parseInt(subNum[0]);
        int secondPos = Integer.parseInt(subNum[1]);
        mBitmap = BitmapFactory.decodeResource(getResources(), App.PuzzleList.get(firstPos).get(secondPos));
        // Scaled so that every tile cut at col * mSizePuzzle with side size stays inside. The last
        // tile ends at mCol*mSizePuzzle + 2*padding, which is at most mSize + 2*padding; example:
        // 3*332 + 172 = 1168, within 1172.
        mBitmap = Bitmap.createScaledBitmap(mBitmap, mSize+padding*2, mSize+padding*2, true);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintMask = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the picture already drawn only where the mask is opaque, so the tile is cut
        // to the piece's outline.
        mPaintMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Four mask shapes, scaled to the tile; the other edges and orientations come from
        // rotating one of them.
        Bitmap maskImTL = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.tl), size, size, true);
        Bitmap maskImTC  = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.tc1), size, size, true);
        Bitmap maskImTC2  = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.tc2), size, size, true);
        Bitmap maskImC  = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.c1), size, size, true);
        for (col = 0; col < mCol; col++) {
            for (row = 0; row < mCol; row++) {
                Puzzle puzzle = new Puzzle(this);
                puzzle.setType(Puzzle.getTypeByPosition(col, row));
                // A fresh bitmap per piece, because each view keeps the bitmap it is given.
                mBitmapPuzzle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                mCanvas  = new Canvas(mBitmapPuzzle);
                // The tile starts at col * mSizePuzzle, so the piece's own square sits at padding
                // inside it and its tabs show the neighbours' picture.
                mBitmapPuzzleImg = Bitmap.createBitmap(mBitmap, col * mSizePuzzle, row * mSizePuzzle, size, size);
                mCanvas.drawBitmap(mBitmapPuzzleImg, 0, 0, mPaint);
                if(puzzle.getType() == Puzzle.Type.Center2){
                    mCanvas.drawBitmap(maskImC, 0.0f, 0.0f, mPaintMask);
                } else if(puzzle.getType() == Puzzle.Type.Center1){
                    mCanvas.save();
                    // Rotation is about the tile centre, so the rotated mask still covers the same
                    // square; save and restore undo it before the next piece.
                    mCanvas.rotate(90.0f, mCanvas.getWidth() / 2, mCanvas.getHeight() / 2);
                    mCanvas.drawBitmap(maskImC, 0.0f, 0.0f, mPaintMask);
                    mCanvas.restore();
                } else if(puzzle.getType() == Puzzle.Type.TopRight){
                    mCanvas.save();
                    mCanvas.rotate(90.0f, mCanvas.getWidth() / 2, mCanvas.getHeight() / 2);
                    mCanvas.drawBitmap(maskImTL, 0.0f, 0.0f, mPaintMask);
                    mCanvas.restore();
                } else if(puzzle.getType() == Puzzle.Type.BottomRight){
                    mCanvas.save();
                    mCanvas.rotate(180.0f, mCanvas.getWidth() / 2, mCanvas.getHeight() / 2);
                    mCanvas.drawBitmap(maskImTL, 0.0f, 0.0f, mPaintMask);
                    mCanvas.restore();
                } else if(puzzle.getType() == Puzzle.Type.TopLeft){
                    mCanvas.drawBitmap(maskImTL, 0.0f, 0.0f, mPaintMask);
                } else if(puzzle.getType() == Puzzle.Type.BottomLeft){
                    mCanvas.save();
                    mCanvas.rotate(270.0f, mCanvas.getWidth() / 2, mCanvas.getHeight() / 2);
                    mCanvas.drawBitmap(maskImTL, 0.0f, 0.0f, mPaintMask);
                    mCanvas.restore();
                } else if(puzzle.getType() == Puzzle.Type.TopCenter1){
                    mCanvas.drawBitmap(maskImTC, 0.0f, 0.0f, mPaintMask);
                } else if(puzzle.getType() == Puzzle.Type.TopCenter2){
                    mCanvas.drawBitmap(maskImTC2, 0.0f, 0.0f, mPaintMask);
                } else if(puzzle.getType() == Puzzle.Type.BottomCenter1){
                    mCanvas.save();
                    mCanvas.rotate(180.0f, mCanvas.getWidth() / 2, mCanvas.getHeight() / 2);
                    mCanvas.drawBitmap(maskImTC, 0.0f, 0.0f, mPaintMask);
                    mCanvas.restore();
                } else if(puzzle.getType() == Puzzle.Type.BottomCenter2){
                    mCanvas.save();
                    mCanvas.rotate(180.0f, mCanvas.getWidth() / 2, mCanvas.getHeight() / 2);
                    mCanvas.drawBitmap(maskImTC2, 0.0f, 0.0f, mPaintMask);
                    mCanvas.restore();
                } else if(puzzle.getType() == Puzzle.Type.Center1Left){
                    mCanvas.save();
                    mCanvas.rotate(-90.0f, mCanvas.getWidth() / 2, mCanvas.getHeight() / 2);
                    mCanvas.drawBitmap(maskImTC, 0.0f, 0.0f, mPaintMask);
                    mCanvas.restore();
                } else if(puzzle.getType() == Puzzle.Type.Center2Left){
                    mCanvas.save();
                    mCanvas.rotate(-90.0f, mCanvas.getWidth() / 2, mCanvas.getHeight() / 2);
                    mCanvas.drawBitmap(maskImTC2, 0.0f, 0.0f, mPaintMask);
                    mCanvas.restore();
                } else if(puzzle.getType() == Puzzle.Type.Center1Right){
                    mCanvas.save();
                    mCanvas.rotate(90.0f, mCanvas.getWidth() / 2, mCanvas.getHeight() / 2);
                    mCanvas.drawBitmap(maskImTC2, 0.0f, 0.0f, mPaintMask);
                    mCanvas.restore();
                } else if(puzzle.getType() == Puzzle.Type.Center2Right){
                    mCanvas.save();
                    mCanvas.rotate(90.0f, mCanvas.getWidth() / 2, mCanvas.getHeight() / 2);
                    mCanvas.drawBitmap(maskImTC, 0.0f, 0.0f, mPaintMask);
                    mCanvas.restore();
                }
                puzzle.setImageBitmap(mBitmapPuzzle);
                puzzle.setOnTouchListener(this);
                mPuzzle[col][row] = puzzle;
                binding.rlRoot.addView(puzzle);
            }
        }
        // A saved layout replaces the random scatter; otherwise every piece starts alone.
        if (isSavedGame){
            restoreGame(sv);
        } else {
            stir();
        }
    }


    /**
     * Stirs all pieces in playground with marking them with different groups
     */
    public void stir() {
        // Reset because every piece gets its own group below.
        colOk = 0;
        int side = mSizePuzzle + padding * 2;
        Random rnd = new Random();
        int topDistance = getResources().getDimensionPixelSize(R.dimen.padding_main);
        int maxX = binding.rlRoot.getWidth() - side;
        // Random.nextInt throws when its bound is not positive, so rlRoot must be wider than a
        // tile and taller than a tile plus twice topDistance.
        int maxY = binding.rlRoot.getHeight() - side - 2 * topDistance;
        int group = 0;
        for (int i = 0; i < mCol; i++) {
            for (int j = 0; j < mCol; j++) {
                // x falls in [0, maxX) and y in [topDistance, topDistance + maxY), keeping every
                // tile inside the root.
                mPuzzle[i][j].moveTo(rnd.nextInt(maxX), rnd.nextInt(maxY) + topDistance);
                // Groups run 0..mCol*mCol - 1 and are all different, so no pieces start glued.
                mPuzzle[i][j].setGroup(group);
                group++;
            }
        }
    }


    private void initBtns() {
        binding.btnHelp.setOnClickListener(v -> {
            new HelpDialog().show(getFragmentManager(), "HelpDialog");
        });
        binding.btnStir.setOnClickListener(v -> {
            new StirDialog().show(getFragmentManager(), "StirDialog");
        });
        binding.btnGdpr.setVisibility(View.GONE);
        // Home goes through onBackPressed, so it also shows the exit dialog.
        binding.btnHome.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected View getFullscreenView() {
        return binding.rlRoot;
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; save and back call super.onBackPressed to leave the screen.
        new ExitDialog().show(getFragmentManager(), "ExitDialog");
    }

    public void saveGame(){
        SavedGame sv = new SavedGame();
        sv.mSize = App.getThisSize(this);
        sv.mColOk = colOk;

        // Column-major order; restoreGame reads the list back in this same order.
        for (int i = 0; i < mCol; i++) { /* FOR EACH COL */
            for (int j = 0; j < mCol; j++) { /* FOR EACH ROW */
                SavedPuz spz = new SavedPuz(
                        mPuzzle[i][j].getPosition(), mPuzzle[i][j].getGroup());
                sv.mPoints.add(spz);
            }
        }
        // Size, merge count and every piece's position and group go into one JSON string under the
        // puzzle index.
        String toJson = new Gson().toJson(sv);
        SavedHelper.setSaveGame(this, App.getThisIndex(this), toJson);
    }

    private void restoreGame(SavedGame sv){
        int count = 0;
        for (int i = 0; i < mCol; i++) { /* FOR EACH COL */
            for (int j = 0; j < mCol; j++) { /* FOR EACH ROW */
                // count walks mPoints in saving order, so the list needs at least mCol*mCol
                // entries.
                mPuzzle[i][j].moveTo(sv.mPoints.get(count).mPoint);
                mPuzzle[i][j].setGroup(sv.mPoints.get(count).mGroup);
                count++;
            }
        }

        // Glues any restored pieces in different groups that are in contact, adding each merge to
        // the restored colOk.
        finishMove();
    }

    public void save(){
        try {
            // Errors while saving are swallowed, so leaving the screen still happens.
            saveGame();
        }catch (Exception e){

        }
        super.onBackPressed();
    }

    public void back(){
        // The save is deleted before leaving, so the next opening finds no save and scatters the
        // pieces.
        SavedHelper.delSavedGame(this, App.getThisIndex(this));
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested on every resume.
        Appodeal.show(this, Appodeal.BANNER_BOTTOM);
    }
}
