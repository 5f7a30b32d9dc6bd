/*
 * Scans external storage on a background thread for visible files of at least 20 MB, lists them
 * with checkboxes, and deletes the checked ones once an ad closes and the user confirms. In init,
 * the activity checks storage access. When access is missing, an empty-state view offers a
 * permission request, and either a grant or a return from the system settings screen leads to
 * loadFile. The adapter's checkModels collection holds the selection that the delete button, the
 * confirmation dialog and the deletion thread all read. After deletion, isEmpty turns the controls
 * on or off based on how many rows remain.
 */
package com.velvinia.video.yingshi.activity

import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.ad.AdActivity
import com.velvinia.video.yingshi.adapter.LargeFileAdapter
import com.velvinia.video.yingshi.entity.LargeFileModel
import com.velvinia.video.yingshi.util.MyPermissionsUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.velvinia.video.yingshi.util.FileUtils
import kotlinx.android.synthetic.main.activity_large_file_cleanup.*
import java.io.File

/**
 * 大文件清理
 */
class LargeFileCleanupActivity : AdActivity() {
    lateinit var adapter:LargeFileAdapter
    /**
     * readFolder fills this list on the worker thread, and the adapter only receives it after the
     * whole scan finishes, so no rows appear while the scan is still running.
     */
    val largeFiles=ArrayList<LargeFileModel>()
    override fun init() {
        topBar.setTitle("大文件清理")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        adapter= LargeFileAdapter(ArrayList() ).setListener(object : LargeFileAdapter.Listener {
            override fun onCheckChange(isCheck: Boolean) {
                // Keeps the select-all control's state and icon in step with the check state the
                // adapter reports through its listener. This path uses the dagou and budagou
                // icons, while onBtnClick uses the quanxuan icons.
                qtv_all_check.isSelected=isCheck
                qtv_all_check.setCompoundDrawables(null,
                    if (qtv_all_check.isSelected) changeBtnTop(R.mipmap.dagou)
                    else changeBtnTop(R.mipmap.budagou),
                    null,null)
            }
        })

        recycler_large_file.layoutManager= LinearLayoutManager(this)
        recycler_large_file.adapter=adapter

        // Either storage permission is enough to scan straight away. Otherwise the empty-state
        // button requests only MANAGE_EXTERNAL_STORAGE.
        if (XXPermissions.isGranted(
                this,
                Permission.MANAGE_EXTERNAL_STORAGE
            ) || XXPermissions.isGranted(
                this, Permission.WRITE_EXTERNAL_STORAGE
            )) loadFile()
        else{
            empty_picker_media.show(false,"未授予访问存储权限，无法访问本地文件","","去授权",
                View.OnClickListener {
                    MyPermissionsUtils.requestPermissionsTurn(activity,"是否授予访问存储权限，访问本地文件",
                        object :MyPermissionsUtils.HavePermissionListener{
                            override fun havePermission() {
                                empty_picker_media.show(true, "正在加载...", null, null, null)

                                loadFile()
                            }
                        },
                        Permission.MANAGE_EXTERNAL_STORAGE)
                })
        }



    }

    /**
     * Runs when the user comes back from the system permission screen. Only
     * MANAGE_EXTERNAL_STORAGE is checked here, so WRITE_EXTERNAL_STORAGE alone does not start a
     * scan from this path.
     */
    override fun turnSystemPermissionBack() {
        super.turnSystemPermissionBack()
        if (XXPermissions.isGranted(
                this,
                Permission.MANAGE_EXTERNAL_STORAGE
            )) loadFile()
    }


    fun loadFile(){
        empty_picker_media.hide()
        // Clearing first keeps a repeated load from showing files found by an earlier scan twice.
        largeFiles.clear()
        Thread(Runnable {
            readFolder(Environment.getExternalStorageDirectory())
            runOnUiThread(Runnable {
                adapter.setNewInstance(largeFiles)
            })
        }).start()
    }



    /**
     * Despite its name, this returns nothing. It enables select-all and delete only while the
     * adapter still has at least one row.
     */
    fun isEmpty(){
        if (adapter.itemCount>0){
            qtv_all_check.isEnabled=true
            qib_delete.isEnabled=true
        }else{
            qtv_all_check.isEnabled=false
            qib_delete.isEnabled=false
        }

    }

    /**
     * Walks the tree depth-first. A directory whose list() returns null is skipped, and so is any
     * hidden or dot-named entry together with its whole subtree. The threshold is 20*1024*1024 =
     * 20,971,520 bytes, so a file of 20,971,519 bytes is left out, while one of exactly 20,971,520
     * bytes is listed and shown with its converted size.
     */
    fun readFolder(file: File){
        file.list()?.apply {
            if (isNotEmpty()){
                for (name in this) {
                    val readFile=File(file.absolutePath,name)
                    if (!readFile.isHidden && !name.startsWith(".")){
                        if (readFile.isDirectory){
                            readFolder(readFile)
                        }else{
                            readFile.length().apply {
                                if (this>=20*1024*1024){
                                    val largeFileModel= LargeFileModel()
                                    largeFileModel.name=name
                                    largeFileModel.path=readFile.absolutePath
                                    largeFileModel.size=FileUtils.convertFileSize(this)
                                    largeFiles.add(largeFileModel)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_large_file_cleanup
    }
    fun onBtnClick(v: View){
        when(v){
            qtv_all_check->{
                // Flips the selection and applies it to every row through allCheck.
                qtv_all_check.isSelected=!qtv_all_check.isSelected
                if (qtv_all_check.isSelected){
                    adapter.allCheck(true)
                    qtv_all_check.setCompoundDrawables(null,
                        changeBtnTop(R.mipmap.quanxuan1),
                        null,null)
                }
                else {
                    adapter.allCheck(false)
                    qtv_all_check.setCompoundDrawables(null,
                        changeBtnTop(R.mipmap.quanxuan),
                        null,null)

                }
            }
            qib_delete->{
                // Deleting goes through a video ad first. The confirmation dialog only appears
                // later, in adCloseCallBack.
                if (adapter.checkModels.isNotEmpty())showVideoAd()
                else showNormalTip(topBar,"未选择文件！")
            }
        }
    }

    override fun adCloseCallBack() {
        topBar.post(Runnable {
            // Posting to topBar builds the dialog on the UI thread after the ad closes. The
            // message shows how many files are currently checked.
            QMUIDialog.MessageDialogBuilder(this@LargeFileCleanupActivity)
                .setMessage("确定删除这"+adapter.checkModels.size+"个文件吗？")
                .addAction("取消", object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog?, index: Int) {
                        dialog!!.dismiss()
                    }
                })
                .addAction("确定", object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog?, index: Int) {
                        dialog!!.dismiss()
                        showLoading("正在删除...")
                        Thread(Runnable {

                            // Each file is deleted off the UI thread, and the removal of its row
                            // is posted to the UI thread one model at a time, for deleted files
                            // only. The selection is cleared only after the whole loop ends, and
                            // the tip tells whether every file went.
                            var failed = 0
                            for (model in  adapter.checkModels) {
                                if (!FileUtils.delFile(model.path)) { failed++; continue }
                                runOnUiThread(Runnable {
                                    adapter.remove(model)
                                })
                            }
                            adapter.checkModels.clear()
                            runOnUiThread(Runnable {
                                hideLoading()
                                if (failed == 0) showSuccessTip(topBar,"删除成功~")
                                else showErrorTip(topBar, failed.toString() + "个文件删除失败")
                                qtv_all_check.setCompoundDrawables(null,
                                    changeBtnTop(R.mipmap.quanxuan),
                                    null,null)
                                isEmpty()
                            })
                        }).start()
                    }
                })
                .show()
        })
    }

    /**
     * Bounds must be set here because setCompoundDrawables draws a drawable using its current
     * bounds. This sizes the icon to its minimum width and height, and a missing resource returns
     * null, which shows no icon.
     */
    fun changeBtnTop(id:Int):Drawable?{
        val drawable = ContextCompat.getDrawable(this, id)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        return drawable
    }




}
