/*
 * Lets the user trim a video to a time range, place image and text stickers over it, optionally
 * crop it to a rectangle, and export the result with EpEditor. Export runs as a chain of stages,
 * each handing its output file to the next: save() clips the time range, mergeOrCrop() picks the next
 * stage, mergeImage() burns in the stickers only when any exist, and doCrop() crops only when the
 * crop view is visible. doCrop() then finishes the activity. Each stage deletes its input when
 * that input is not the source file. The video size used by the overlay and crop stages is written
 * into mMediaModel by the player's prepared callback, so export depends on that callback having
 * run. At most one bottom tab is checked at a time, tracked in currentCheckBox.
 */
package com.velvinia.video.yingshi.activity.function

import VideoHandle.EpDraw
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.VideoView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.edmodo.cropper.cropwindow.edge.Edge
import com.velvinia.video.yingshi.App
import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.adapter.StickerAdapter
import com.velvinia.video.yingshi.entity.MediaModel
import com.velvinia.video.yingshi.util.FileUtils
import com.velvinia.video.yingshi.util.ImageUtils
import com.velvinia.video.yingshi.util.MediaUtils
import com.velvinia.video.yingshi.util.ThisUtils
import com.velvinia.video.yingshi.util.Utils
import com.velvinia.video.yingshi.view.TouchView
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import java.io.File
import java.io.FileOutputStream

import kotlin.concurrent.thread

import kotlinx.android.synthetic.main.activity_fun_edit.*

import org.jetbrains.anko.internals.AnkoInternals

class EditActivity : BaseFunActivity() {
    /**
     * Tab preselection code read from the intent in init() and consumed by initEdit(); it stays 0
     * when the extra is absent, and 0 selects no tab.
     */
    private var flag = 0
    /**
     * The tab now open, or null. Checking a tab first unchecks this one, whose listener sets it to
     * null; the new tab's listener then stores itself, so the final value is the new tab.
     */
    var currentCheckBox: CheckBox? = null
    /**
     * Used as the off-screen start and end y of the text panel's slide, and to build the lower
     * drag limit for stickers.
     */
    var windowHeight = 0 //主界面高度
    private var windowWidth = 0 //主界面宽度
    private var videoRotation = 0
    /**
     * Built lazily on first export and reused for every later export.
     */
    private var progressDialog : AlertDialog? = null

    companion object {
        /**
         * Intent extra key under which show() passes the tab code and init() reads it.
         */
        private const val paramFlag = "FLAG"
        /** 启动本页面 */
        fun show(context: Context?, flag: Int, mediaModel: MediaModel?) {
            // A null context does nothing; otherwise the activity starts with the tab code and the
            // media model as extras.
            context?.run {
                AnkoInternals.internalStartActivity(this, EditActivity::class.java,
                    arrayOf(paramFlag to flag,
                        "MediaModel" to mediaModel))
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_fun_edit
    }

    override fun isStatusTextBlack(): Boolean{
        return false
    }

    /**
     * Wires the top bar, turns off swipe-back, then builds the editor only if a media model loads;
     * the banner is shown either way.
     */
    override fun init(){
        //QMUI
        topBar.addLeftImageButton(R.mipmap.ic_edit_back, R.id.top_bar_left_image)
            .setOnClickListener(View.OnClickListener {
                finish()
            })
        topBar.addRightImageButton(R.mipmap.ic_edit_export, R.id.top_bar_right_image)
            .setOnClickListener(View.OnClickListener {
                //导出视频
                savePermission()
            })
        topBar.updateBottomSeparatorColor(Color.TRANSPARENT)

        // The first child of the content view is type-checked before casting, so a layout without
        // a SwipeBackLayout is left untouched.
        if (findViewById<View?>(android.R.id.content) is ViewGroup
            && (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(
                0
            ) is SwipeBackLayout
        ) {
            ((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(
                0
            ) as SwipeBackLayout).setEnableSwipeBack(false)
        }

        // When initMediaModel() returns false, no player, tabs or seek bar are set up, and only
        // the top bar and banner are active.
        if (initMediaModel()) {
            flag = intent.getIntExtra(paramFlag, flag)

            // durationV is in milliseconds, so 60000 is one minute; the dialog only warns, and
            // editing continues after it is dismissed.
            if (mMediaModel.durationV > 60000L) {
                QMUIDialog.MessageDialogBuilder(this@EditActivity)
                    .setMessage("视频时长大于一分钟处理时间会有点久哦，建议裁剪时长或者选择小于1分钟的视频！")
                    .addAction(
                        "知道了"
                    ) { dialog: QMUIDialog, index: Int -> dialog.dismiss() }
                    .show()
            }
            initView()
        }
        showSecondPage_OneBanner(bannerView)
    }

    private fun initView() {
        //主界面宽高
        dp100 = resources.getDimension(R.dimen.dp_100).toInt()
        windowHeight = QMUIDisplayHelper.getScreenHeight(this)
        windowWidth = QMUIDisplayHelper.getScreenWidth(this)
        //获取原视频角度
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(mMediaModel.path)
        // The rotation tag is parsed as an integer; a file with no rotation tag makes the `!!`
        // throw, and a non-numeric tag makes toInt() throw.
        videoRotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!.toInt()
        initMediaPlayer()
        tv_total_time.text = " / " + mMediaModel.duration
        //设置视频
        video_crop_seek_bar.setVideoUri(Uri.parse(mMediaModel.path))
        video_crop_seek_bar.setCropMaxInterval(mMediaModel.durationV)
        // The callback ignores its arguments and re-reads both slides in milliseconds. Labels
        // update only for a valid range, e.g. duration 30000 with slides 5000 and 20000 updates
        // both labels, while an end of 0 leaves them as they were.
        video_crop_seek_bar.setOnSectionChange { left_time, right_time ->
            val start = video_crop_seek_bar.leftSlideSecond
            val end = video_crop_seek_bar.rightSlideSecond
            if (start < mMediaModel.durationV && end > 0 && end <= mMediaModel.durationV) {
                tv_start_time.text = ThisUtils.updateTime2(start)
                tv_end_time.text = ThisUtils.updateTime2(end)
            }
        }
        //stickerAdapter
        val stickerAdapter = StickerAdapter(ThisUtils.stickers)
        // Tapping a sticker adds it to the overlay and unchecks the sticker tab, whose listener
        // then slides the panel away.
        stickerAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                addSticker(stickerAdapter.getItem(i))
                cb_edit_tab5.isChecked = false
            }
        })
        // Stickers are laid out in four columns.
        recycler_edit_sticker.layoutManager = GridLayoutManager(this@EditActivity, 4)
        recycler_edit_sticker.adapter = stickerAdapter

        initTabListener()
        initEdit()
    }

    private fun initMediaPlayer() {
        try {
            val videoView = findViewById<VideoView>(R.id.video_view)
            videoView.setVideoPath(mMediaModel.path)
            // Only the first prepared callback sizes the views and starts the progress loop; later
            // ones return at once.
            var isPrepared = false
            videoView.setOnPreparedListener { mp ->
                if (isPrepared) {
                    return@setOnPreparedListener
                }
                //动态设置videview宽高和居中
                mMediaModel.width = mp.videoWidth
                mMediaModel.height = mp.videoHeight
                val layoutParams = fl_video_container.layoutParams
                // Fits the video inside fl_video keeping its aspect ratio. Example: a 1920x1080
                // video (1.78) in a 1080x1500 frame (0.72) is wider, so the container becomes 1080
                // wide and 1080/1.78 ≈ 607 tall.
                val videoProportion = mp.videoWidth.toFloat() / mp.videoHeight.toFloat()
                val screenProportion =
                    fl_video.width.toFloat() / fl_video.height.toFloat()
                if (videoProportion > screenProportion) {
                    layoutParams.width = fl_video.width
                    layoutParams.height =
                        (fl_video.width.toFloat() / videoProportion).toInt()
                } else {
                    layoutParams.width =
                        (fl_video.height.toFloat() * videoProportion).toInt()
                    layoutParams.height = fl_video.height
                }
                fl_video_container.layoutParams = layoutParams
                // Gives crop_view a blank bitmap the same size as the container; doCrop() divides
                // the crop edges by crop_view's size to get fractions of the video.
                crop_view.setImageBitmap(
                    Bitmap.createBitmap(
                        layoutParams.width,
                        layoutParams.height,
                        Bitmap.Config.ARGB_8888
                    )
                )
                videoView.start()
                //启动进度条的message
                mHandler.start()
                isPrepared = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initTabListener() {
        //    1. 裁剪
        cb_edit_tab1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (currentCheckBox != null) {
                    currentCheckBox!!.isChecked = false
                }
                crop_view.setVisibility(View.VISIBLE)
                currentCheckBox = cb_edit_tab1
            } else {
                crop_view.setVisibility(View.GONE)
                currentCheckBox = null
            }
        }

        // 2.文字
        cb_edit_tab4.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    if (currentCheckBox != null) {
                        currentCheckBox!!.isChecked = false
                    }
                    // The text panel is parked at screen height, below the visible area, and then
                    // slid up to y = 0.
                    rl_text.y = windowHeight.toFloat()
                    rl_text.visibility = View.VISIBLE
                    crop_view.visibility = View.GONE
                    startAnim(rl_text.y, 0f, null)
                    currentCheckBox = cb_edit_tab4
                } else {
                    // Closing hides the keyboard and slides the panel down. It is set GONE only
                    // when the animation ends, so it stays visible while it moves.
                    Utils.hideKeyBoard(this@EditActivity)
                    startAnim(
                        0f, windowHeight.toFloat(),
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                rl_text!!.visibility = View.GONE
                            }
                        })
                    currentCheckBox = null
                }
            }
        })

        // 3.贴纸
        cb_edit_tab5.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    if (currentCheckBox != null) {
                        currentCheckBox!!.isChecked = false
                    }
                    // The sticker panel is made visible along with its slide-in animation.
                    // Checking either this tab or the text tab hides crop_view.
                    val animation = AnimationUtils.loadAnimation(this@EditActivity, R.anim.down_in)
                    ll_sticker!!.startAnimation(animation)
                    ll_sticker.visibility = View.VISIBLE
                    crop_view.visibility = View.GONE
                    currentCheckBox = cb_edit_tab5
                } else {
                    hideTabLayout(ll_sticker)
                    currentCheckBox = null
                }
            }
        })

        // 4. 文字关闭确定
        ib_text_close.setOnClickListener { cb_edit_tab4.isChecked = false }
        ib_text_sure.setOnClickListener {
            cb_edit_tab4.isChecked = false
            // A text sticker is made only when the preview has text; the tab is unchecked first,
            // and closing it does not clear the entered text.
            if (tv_tag_text!!.length() > 0) {
                addStickerText()
            }
        }
        et_edit_text.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Mirrors the typed text into tv_tag_text, whose drawn look addStickerText()
                // copies into the sticker bitmap.
                tv_tag_text.text = et_edit_text.text
            }
        })
        // 5.贴纸关闭确定
        ib_sticker_close.setOnClickListener { cb_edit_tab5.isChecked = false }
        // Confirming only closes the panel, because stickers are already added when they are
        // tapped.
        ib_sticker_sure.setOnClickListener { cb_edit_tab5.isChecked = false }
    }

    /**
     * Does nothing unless the view is visible; otherwise it plays the exit animation and sets the
     * view GONE 150 ms later.
     */
    private fun hideTabLayout(view: View?) {
        if (view!!.visibility != View.VISIBLE) {
            return
        }
        view.clearAnimation()
        val animation = AnimationUtils.loadAnimation(this, R.anim.down_out)
        view.startAnimation(animation)
        view.postDelayed({
            view.clearAnimation()
            view.visibility = View.GONE
        }, 150)
    }

    /**
     * Moves rl_text's y from start to end over 200 ms; the optional listener lets a caller act
     * when the slide finishes.
     */
    fun startAnim(start: Float, end: Float, adapter: AnimatorListenerAdapter?) {
        val animator = ValueAnimator.ofFloat(start, end).setDuration(200)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            rl_text.y = value
        }
        if (adapter != null) {
            animator.addListener(adapter)
        }
        animator.start()
    }

    /**
     * Starts at 100 and is replaced in initView() by the dimension in pixels, before any sticker
     * can be added.
     */
    private var dp100 = 100
    //贴纸
    private fun addSticker(res: Int?) {
        // A null resource id makes the `!!` throw. The sticker is a dp100 square centred in the
        // overlay. Its y limit is windowHeight − dp100/2, e.g. 2000 − 300/2 = 1850 px.
        val touchView = TouchView(this@EditActivity)
        touchView.setBackgroundResource(res!!)
        val layoutParams = RelativeLayout.LayoutParams(
            dp100,
            dp100
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        touchView.setLayoutParams(layoutParams)
        touchView.setLimitsX(0, QMUIDisplayHelper.getScreenWidth(this))
        touchView.setLimitsY(0, windowHeight - dp100 / 2)
        // Colours tv_delete red while the sticker is beyond its limits, as a sign that releasing
        // it there removes it.
        touchView.setOnLimitsListener(object : TouchView.OnLimitsListener {
            override fun OnOutLimits(x: Float, y: Float) {
                tv_delete.setTextColor(Color.RED)
            }

            override fun OnInnerLimits(x: Float, y: Float) {
                tv_delete.setTextColor(Color.WHITE)
            }
        })
        touchView.setOnTouchListener(object : TouchView.OnTouchListener {
            override fun onDown(view: TouchView, event: MotionEvent) {
                tv_delete.setVisibility(View.VISIBLE)
            }

            override fun onMove(view: TouchView, event: MotionEvent) {}

            // On release, a sticker that is still out of limits is removed from the overlay, so it
            // is not included in the export.
            override fun onUp(view: TouchView, event: MotionEvent) {
                tv_delete.setVisibility(View.GONE)
                if (view.isOutLimits) {
                    rl_sticker!!.removeView(view)
                }
            }
        })
        rl_sticker!!.addView(touchView)
    }

    //文字贴纸
    private fun addStickerText() {
        // Copies tv_tag_text's current rendering into a bitmap of the same size.
        // Bitmap.createBitmap throws when either size is 0, so tv_tag_text must already be laid
        // out.
        val touchView = TouchView(applicationContext)
        val layoutParams = RelativeLayout.LayoutParams(
            tv_tag_text!!.width,
            tv_tag_text!!.height
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        touchView.layoutParams = layoutParams
        val bitmap = Bitmap.createBitmap(
            tv_tag_text!!.width,
            tv_tag_text!!.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        tv_tag_text!!.draw(canvas)
        touchView.background = BitmapDrawable(bitmap)
        touchView.setLimitsX(0, windowWidth)
        touchView.setLimitsY(0, windowHeight - dp100 / 2)
        touchView.setOnLimitsListener(object : TouchView.OnLimitsListener {
            override fun OnOutLimits(x: Float, y: Float) {
                tv_delete!!.setTextColor(Color.RED)
            }

            override fun OnInnerLimits(x: Float, y: Float) {
                tv_delete!!.setTextColor(Color.WHITE)
            }
        })
        touchView.setOnTouchListener(object : TouchView.OnTouchListener {
            override fun onDown(view: TouchView, event: MotionEvent) {
                tv_delete!!.visibility = View.VISIBLE
            }

            override fun onMove(view: TouchView, event: MotionEvent) {}
            override fun onUp(view: TouchView, event: MotionEvent) {
                tv_delete!!.visibility = View.GONE
                if (view.isOutLimits) { //拖出范围则删除控件
                    rl_sticker!!.removeView(view)
                }
            }
        })
        rl_sticker!!.addView(touchView)
        // Clearing the input also clears tv_tag_text through the text watcher, ready for the next
        // text sticker.
        et_edit_text.setText("")
    }

    /**
     * 如果导航栏过来需要选中相应标签
     */
    private fun initEdit() {
        // Flag 7 opens the crop tab, 3 the text tab and 4 the sticker tab; any other value opens
        // none.
        when (flag) {
            7 -> cb_edit_tab1.isChecked = true
3 -> cb_edit_tab4.isChecked = true
            4 -> cb_edit_tab5.isChecked = true
        }
    }

    /**
     * First export stage. The slides are in milliseconds and are converted to seconds. For
     * example, slides at 2000 and 12000 clip 10.0 s starting at 2.0 s.
     */
    override fun save() {
        showProgressDialog()
        val video = EpVideo(mMediaModel.path)
        val startTime: Float = video_crop_seek_bar.leftSlideSecond.toFloat() / 1000
        val endTime: Float = video_crop_seek_bar.rightSlideSecond.toFloat() / 1000
        val durationTime = endTime - startTime
        video.clip(startTime, durationTime)
        val outputPath: String = App.getContext().getVideoPath() + "/video_" + FileUtils.getRandomFileName() + ".mp4"
        println("save: " +outputPath)
        // On success the clipped file goes to mergeOrCrop() on the UI thread; on failure the partial
        // output is deleted and the dialog is closed.
        EpEditor.exec(video, EpEditor.OutputOption(outputPath), object : OnEditorListener {
            override fun onSuccess() {
                println("cutTime---onSuccess()")
                runOnUiThread { mergeOrCrop(outputPath) }
            }

            override fun onFailure() {
                println("cutTime---onFailed()")
                FileUtils.delFile(outputPath)
                runOnUiThread { closeProgressDialog()
                    Toast.makeText(this@EditActivity, "视频导出失败！", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onProgress(v: Float) {
                println("cutTime---progress(): $v")
            }
        })
    }


    /**
     * Last export stage: crops the file when the crop tab is open, otherwise publishes the file as
     * it is.
     */
    fun doCrop(path:String) {
        //裁剪
        if (crop_view.visibility == View.VISIBLE) {
            // Edge coordinates are in crop_view pixels and are scaled into video pixels. Example:
            // video width 1920, view width 960, left edge 100 and right edge 700 give x = 200 and
            // w = 1400 − 200 = 1200.
            x = Edge.LEFT.getCoordinate() * mMediaModel.width / crop_view.width
            y = Edge.TOP.getCoordinate() * mMediaModel.height / crop_view.height
            w = Edge.RIGHT.getCoordinate() * mMediaModel.width / crop_view.width - x
            h = Edge.BOTTOM.getCoordinate() * mMediaModel.height / crop_view.height - y
            val video = EpVideo(path)
            video.crop(w, h, x, y)
            val outputPath: String = App.getContext().getVideoPath() + "/video_" + FileUtils.getRandomFileName() + ".mp4"
            println("doCrop_path=$path")
            println("doCrop_outputPath=$outputPath")
            runOnUiThread {
                EpEditor.exec(video, EpEditor.OutputOption(outputPath), object : OnEditorListener {
                    override fun onSuccess() {
                        println("doCrop---onSuccess()")
                        // Only an intermediate file is deleted; the user's source file is kept.
                        if (path != mMediaModel.path) {
                            FileUtils.delFile(path)
                        }
                        runOnUiThread {
                            closeProgressDialog()
                            // The exported file is registered with the system media store before
                            // the activity closes.
                            MediaUtils.refreshSystemMedia(this@EditActivity, outputPath)
                            Toast.makeText(this@EditActivity, "导出成功~", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }
                    override fun onFailure() {
                        println("doCrop---onFailed()")
                        FileUtils.delFile(outputPath)
                        FileUtils.delFile(path)
                        runOnUiThread {
                            closeProgressDialog()
                            Toast.makeText(this@EditActivity, "视频导出失败！", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onProgress(v: Float) {
                        println("doCrop---progress(): $v")
                    }
                })
            }
        } else {
            closeProgressDialog()
            // With no crop, the incoming path is already the final output, so it is registered and
            // reported as exported.
            MediaUtils.refreshSystemMedia(this@EditActivity, path)
            Toast.makeText(this@EditActivity, "导出成功~", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Routes the clipped file: when the overlay has any sticker it goes through mergeImage(),
     * which hands its result on to doCrop(); otherwise it goes straight to doCrop().
     */
    fun mergeOrCrop(path:String){
        if (rl_sticker.childCount > 0) {
            mergeImage(path)
        } else {
            doCrop(path)
        }
    }

    /**
     * Crop rectangle in video pixels, written by doCrop() just before it is passed to
     * EpVideo.crop.
     */
    private var w = 0f
    private var h = 0f
    private var x = 0f
    private var y = 0f

    private fun mergeImage(path:String) {
        // Runs on a worker thread, then switches to the UI thread to start EpEditor.
        thread {
            val bitmap = ImageUtils.getViewBitmap(rl_sticker)
            val matrix = Matrix()
            // Stretches the overlay snapshot to the exact video size. Example: a 1080x607 snapshot
            // for a 1920x1080 video scales by about 1.78 on both axes.
            val scaleWidth: Float = mMediaModel.width.toFloat() * 1f / bitmap!!.width
            val scaleHeight: Float = mMediaModel.height.toFloat() * 1f / bitmap.height
            matrix.postScale(scaleWidth, scaleHeight) // 长和宽放大缩小的比例
            val resizeBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
            println("${resizeBitmap!!.width}x${resizeBitmap.height}")
            // The overlay is written as a PNG into the cache folder, named by the current time in
            // milliseconds.
            val imagePath =
                App.getContext().getCacheTempPath() + System.currentTimeMillis() + ".png"
            val fos = FileOutputStream(File(imagePath))
            resizeBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            println(imagePath)
            runOnUiThread{
                val outputPath: String = App.getContext().getVideoPath() + "/video_" + FileUtils.getRandomFileName() + ".mp4"
                val video = EpVideo(path)
                // The overlay is drawn at 0,0 at full video size, so the sticker positions scale
                // with the frame.
                video.addDraw(EpDraw(imagePath, 0, 0, mMediaModel.width, mMediaModel.height, false))
                EpEditor.exec(video,
                    EpEditor.OutputOption(outputPath), object : OnEditorListener {
                        override fun onSuccess() {
                            println("mergeImage---onSuccess()")
                            // The clipped intermediate is deleted only when it is not the source;
                            // the merged file then goes on to doCrop().
                            if (path != mMediaModel.path) {
                                FileUtils.delFile(path)
                            }
                            runOnUiThread { doCrop(outputPath) }
                        }

                        override fun onFailure() {
                            println("mergeImage---onFailed()")
                            FileUtils.delFile(outputPath)
                            runOnUiThread {
                                closeProgressDialog()
                                Toast.makeText(this@EditActivity,"视频导出失败！",Toast.LENGTH_SHORT).show()
                            }
                        }

                        override fun onProgress(v: Float) {
                            println("mergeImage---progress(): $v")
                        }
                    })
            }
        }
    }

    //  show the ProgressDialog
    private fun showProgressDialog() {
        // Not cancelable, so the back key cannot dismiss the dialog while an export is running.
        if (progressDialog == null) {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            //加载动画的界面
            val view = View.inflate(this@EditActivity, R.layout.dialog_edit_video, null)
            builder.setView(view)
            progressDialog = builder.create()
        }

        progressDialog?.show()
    }

    // close the ProgressDialog
    override fun closeProgressDialog() {
        // Any exception from dismissing the dialog is printed, not rethrown.
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Progress loop on the main thread. Each message copies the playback position into msec and
     * the label, then posts itself again after 50 ms. The loop ends when playback stops and is
     * restarted by the prepared callback and onResume().
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (video_view!!.isPlaying) {
                msec = video_view!!.currentPosition
                tv_play_time!!.text = ThisUtils.updateTime2(msec)
                postDelayed(runnable, 50)
            }
        }

        private val runnable = Runnable { start() }

        fun start() {
            sendEmptyMessage(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes from the position saved in onPause(); on the first resume msec is 0.
        video_view.seekTo(msec)
        video_view.start()
        mHandler.start()
    }

    /**
     * Last known playback position in milliseconds, shared by the progress loop and the
     * pause/resume handlers.
     */
    var msec = 0

    override fun onPause() {
        // The position is stored before pausing so that onResume() can seek back to it.
        msec = video_view.currentPosition
        if (video_view.isPlaying) {
            video_view.pause()
        }
        super.onPause()
    }

    override fun doOnBackPressed() {
        // Back first closes the open tab; only when no tab is open does it use the default back
        // handling.
        if (currentCheckBox != null) {
            if (currentCheckBox != null) {
                currentCheckBox!!.isChecked = false
            }
        } else {
            super.doOnBackPressed()
        }
    }

}
