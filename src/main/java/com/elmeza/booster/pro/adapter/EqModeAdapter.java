/*
 * Feeds a dialog's RecyclerView with genre names: rows up to position 22 are plain selectable
 * rows, and later rows also offer rename and delete. Selecting any row reports its position to
 * listener, rebinds the list and dismisses the dialog, while the highlighted row is read from the
 * current_genre preference. Renames and deletes change the shared genres list in place and rewrite
 * the custom_genre_list JSON in Prefs, whose entries are addressed by list position minus
 * EqualizerPresets.presetNames.length. editingPosition allows only one row in rename mode at a
 * time, and the host context is cast to MainActivity to report changes to the current genre.
 */
package com.elmeza.booster.pro.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elmeza.boost.sound.effect.equalizer.R;
import com.elmeza.booster.pro.ui.activity.MainActivity;
import com.elmeza.booster.pro.ui.view.AppDialog;
import com.elmeza.booster.pro.ui.view.ColorUtil;
import com.elmeza.booster.pro.ui.view.EqualizerPresets;
import com.elmeza.booster.pro.ui.view.GenreItem;
import com.elmeza.booster.pro.ui.view.GsonHelper;
import com.elmeza.booster.pro.ui.view.NameInputFilter;
import com.elmeza.booster.pro.ui.view.Prefs;
import com.elmeza.booster.pro.ui.view.TypeToken;

import java.util.ArrayList;

public class EqModeAdapter extends RecyclerView.Adapter {

	public interface OnModeSelectedListener {
		void onModeSelected(int mode);
	}

	/**
	 * Called without a null check on every row click and after every delete, so it must be set
	 * before the list is shown.
	 */
	public OnModeSelectedListener listener;
	/**
	 * A value of -1 means no row is in rename mode.
	 */
	volatile int editingPosition = -1;
	Context context;
	/**
	 * Held by reference, so deletes and renames made here also change the caller's list.
	 */
	ArrayList<String> genres;
	Dialog dialog;

	public EqModeAdapter(Context context, Dialog dialog, ArrayList<String> genres) {
		this.context = context;
		this.genres = genres;
		this.dialog = dialog;
	}

	@Override
	public int getItemCount() {
		return genres == null ? 0 : genres.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Example: position 22 gives type 1 (show only) and position 23 gives type 2 (with edit
		// controls).
		if (position <= 22) {
			return 1;// show only
		}
		if (position < 0) {
			return super.getItemViewType(position);
		}
		return 2;// contain edit
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof ShowerViewHolder) {
			final ShowerViewHolder holder1 = (ShowerViewHolder) holder;
			holder1.mTvContent.setText(genres.get(position));
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The selection is reported first, then every row is rebound, then the dialog
					// closes.
					listener.onModeSelected(position);
					EqModeAdapter.this.notifyDataSetChanged();
					dialog.dismiss();
				}
			});
			TextView content = holder1.mTvContent;
			// The row whose position equals the saved current_genre, which defaults to 0, is drawn
			// selected.
			int selected = Prefs.getInt(context, "current_genre", 0);
			if (position == selected) {
				content.setSelected(true);
			} else {
				content.setSelected(false);
			}
			ColorUtil.applyTint(content, ColorStateList.valueOf(Color.parseColor("#88ffffff")),
					context, content.getBackground());
		}
		if (holder instanceof EditViewHolder) {
			final EditViewHolder holder1 = (EditViewHolder) holder;
			holder1.mTvContent.setText(genres.get(position));
			if (position == Prefs.getInt(context, "current_genre", 0)) {
				holder1.mIvSeleter.setSelected(true);
			} else {
				holder1.mIvSeleter.setSelected(false);
			}
			// Holders are recycled, so every bind restores the non-editing layout even if this
			// holder was last shown mid-edit, and a rebound editing row ends the edit.
			if (editingPosition == position) {
				editingPosition = -1;
			}
			holder1.mIvEdit.setVisibility(View.VISIBLE);
			holder1.mIvDelete.setVisibility(View.VISIBLE);
			holder1.mTvContent.setVisibility(View.VISIBLE);
			holder1.mIvConfirm.setVisibility(View.GONE);
			holder1.mEtContent.setVisibility(View.GONE);
			ColorUtil.applyTint(holder1.mIvSeleter, ColorStateList.valueOf(Color.parseColor("#88ffffff")),
					context, holder1.mIvSeleter.getBackground());

			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onModeSelected(position);
					EqModeAdapter.this.notifyDataSetChanged();
					dialog.dismiss();
				}
			});

			holder1.mIvDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The name comes from the row's displayed text, trimmed, and deleteGenre later
					// matches it exactly against genres.
					showDeleteDialog(holder1.mTvContent.getText().toString().trim());
				}
			});
			holder1.mIvEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only one row may be renamed at a time; an edit request while another row is
					// open only shows a centered toast.
					if (editingPosition == -1) {
						editingPosition = position;
						holder1.mIvSeleter.setSelected(false);
						holder1.mIvEdit.setVisibility(View.INVISIBLE);
						holder1.mIvDelete.setVisibility(View.GONE);
						holder1.mTvContent.setVisibility(View.GONE);
						holder1.mIvConfirm.setVisibility(View.VISIBLE);
						holder1.mEtContent.setVisibility(View.VISIBLE);
						// The edit field is seeded with the current name, and the cursor is placed
						// after it.
						holder1.mEtContent.setText(holder1.mTvContent.getText().toString().trim());
						holder1.mEtContent.setSelection(holder1.mTvContent.getText().length());
						holder1.mEtContent.setFocusable(true);
						holder1.mEtContent.setFocusableInTouchMode(true);
						holder1.mEtContent.requestFocus();
						holder1.mEtContent.requestFocusFromTouch();
						// setFilters replaces any earlier filters, so NameInputFilter is reapplied
						// each time edit mode opens.
						holder1.mEtContent.setFilters(new InputFilter[] {new NameInputFilter()});
						if (holder1.mRlContent != null) {
							holder1.mRlContent.setBackgroundResource(R.drawable.shape_bg_genre_list_item_text_edit_bg);
						}

						final EditText editText = holder1.mEtContent;
						InputMethodManager inputMethodManager =
								(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
						// Focus was requested just above so the soft keyboard has a target to
						// attach to.
						inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
						inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
								InputMethodManager.HIDE_IMPLICIT_ONLY);
					} else {
						Toast toast = Toast.makeText(context, context.getString(R.string.can_not_multi_rename), Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
				}
			});
			// The highlighted edit background follows focus, so leaving the field drops the
			// highlight even if the rename is never confirmed.
			holder1.mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						if (holder1.mRlContent != null) {
							holder1.mRlContent.setBackgroundResource(R.drawable.shape_bg_genre_list_item_text_edit_bg);
						}
					} else {
						if (holder1.mRlContent != null) {
							holder1.mRlContent.setBackgroundResource(0);
						}
					}
				}
			});
			holder1.mIvConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cleared before finishEdit, so a rejected name still leaves every row free to
					// enter edit mode again.
					editingPosition = -1;
					finishEdit(holder1, position);
				}
			});
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			// Any type other than 2, in practice type 1, gets the show-only layout.
			default:// show type
				View showerView = LayoutInflater.from(context).inflate(R.layout.item_eq_type_dialog_shower, parent, false);
				return new ShowerViewHolder(showerView);
			case 2://edit type
				View editView = LayoutInflater.from(context).inflate(R.layout.item_eq_type_dialog_edit, parent, false);
				return new EditViewHolder(editView);
		}
	}

	/**
	 * Only the positive button deletes; the negative button just closes the dialog.
	 */
	void showDeleteDialog(final String name) {
		new AppDialog.Builder(context)
				.content(context.getResources()
						.getString(R.string.delete_genre) + " \"" + name + "\"")
				.positiveText(R.string.delete)
				.backgroundColor(Color.parseColor("#1F222C"))
				.positiveColor(Color.parseColor("#53E3AA"))
				.applyStyle()
				.contentColor(-1)
				.onPositive(new AppDialog.ButtonCallback() {
					@Override
					public void onClick(AppDialog appDialog) {
						deleteGenre(name);
					}
				})
				.negativeText(R.string.save_cancel)
				.onNegative(new AppDialog.ButtonCallback() {
					@Override
					public void onClick(AppDialog appDialog) {
						appDialog.dismiss();
					}
				})
				.show();
	}

	final void renameGenre(String name, String newName, ArrayList<String> genres) {
		int index = -1;
		Toast toast;
		// Each entry is checked for the new name before the old one, so a duplicate found up to
		// the old name's position shows a toast and returns before anything changes; the loop
		// stops at the first match of the old name.
		for (int i = 0; i < genres.size(); i++) {
			if (newName.equals(genres.get(i))) {
				toast = Toast.makeText(context, R.string.exists_already, Toast.LENGTH_SHORT);
				toast.show();
				return;
			}
			if (name.equals(genres.get(i))) {
				index = i;
				genres.set(i, newName);
				break;
			}
		}
		// Stored custom genres exclude the presets, so the full-list index is shifted down by the
		// preset count: list index presetNames.length + 2 maps to stored entry 2. With no stored
		// JSON, only the in-memory list changes.
		String json = Prefs.getString(context, "custom_genre_list", "");
		ArrayList<GenreItem> gsonList = new ArrayList<>();
		if (!TextUtils.isEmpty(json)) {
			gsonList = (ArrayList<GenreItem>) new GsonHelper().fromJson(json, new TypeToken<ArrayList<GenreItem>>() {}.type);
			int realPosition = index - EqualizerPresets.presetNames.length;
			GenreItem genre = gsonList.get(realPosition);
			genre.name = newName;
			gsonList.set(realPosition, genre);
			Prefs.putString(context, "custom_genre_list", new GsonHelper().toJson(gsonList));
		}
		toast = Toast.makeText(context, R.string.renamed, Toast.LENGTH_SHORT);
		toast.show();
	}

	void finishEdit(EditViewHolder holder, int position) {
		holder.mIvEdit.setVisibility(View.VISIBLE);
		holder.mIvDelete.setVisibility(View.VISIBLE);
		holder.mTvContent.setVisibility(View.VISIBLE);
		holder.mIvConfirm.setVisibility(View.GONE);
		holder.mEtContent.setVisibility(View.GONE);
		// The old name is read before mTvContent is overwritten below, because renameGenre locates
		// the entry by it.
		String oldName = holder.mTvContent.getText().toString().trim();
		String newName = holder.mEtContent.getText().toString().trim();
		Toast toast;
		// A name is rejected when it is empty after trimming, already in the list, or equal to any
		// preset name; each rejection ends in a toast and leaves both the list and Prefs
		// unchanged.
		if (!TextUtils.isEmpty(newName)) {
			boolean exists = false;
			for (int i = 0; i < genres.size(); i++) {
				if (newName.equals(genres.get(i))) {
					exists = true;
					break;
				}
			}
			if (!exists) {
				boolean isPreset = false;
				for (int i = 0; i < EqualizerPresets.presetNames.length; i++) {
					if (newName.equals(EqualizerPresets.presetNames[i])) {
						isPreset = true;
						break;
					}
				}
				if (!isPreset) {
					holder.mTvContent.setText(newName);
					renameGenre(oldName, newName, genres);
					// If the renamed row is the current genre, MainActivity is told the new name;
					// this cast requires the adapter's context to be that activity.
					if (position == Prefs.getInt(context, "current_genre", 0)) {
						((MainActivity) context).setCurrentGenre(newName, position);
					}
					// Returning here keeps the error toast below from showing after a successful
					// rename.
					return;
				}
			}
			toast = Toast.makeText(context,
					context.getString(R.string.preset) + " " + newName + " " + context.getString(R.string.exists_already),
					Toast.LENGTH_SHORT);
		} else {
			toast = Toast.makeText(context, R.string.name_can_not_empty, Toast.LENGTH_SHORT);
		}
		toast.show();
	}

	void deleteGenre(String name) {
		MainActivity activity = context instanceof MainActivity ? (MainActivity) context : null;
		int index = -1;
		// Removes only the first entry equal to name and records its position; if none matches,
		// index stays -1.
		for (int i = 0; i < genres.size(); i++) {
			if (genres.get(i).equals(name)) {
				genres.remove(i);
				index = i;
				break;
			}
		}
		String json = Prefs.getString(context, "custom_genre_list", "");
		ArrayList<GenreItem> gsonList = new ArrayList<>();
		if (!TextUtils.isEmpty(json)) {
			gsonList = (ArrayList<GenreItem>) new GsonHelper().fromJson(json, new TypeToken<ArrayList<GenreItem>>() {}.type);
			// remove(int) drops an entry by position, and the full-list index minus the preset
			// count gives the stored position, so index presetNames.length + 1 removes stored
			// entry 1.
			gsonList.remove(index - EqualizerPresets.presetNames.length);
			Prefs.putString(context, "custom_genre_list", new GsonHelper().toJson(gsonList));
		}
		// fall back to the custom preset after deleting
		Prefs.putInt(context, "current_genre", 22);
		((MainActivity) context).setCurrentGenre(activity.getString(R.string.eq_custom), 22);
		// Once the selection has moved to position 22, listener is told and every row is rebound
		// so the highlight follows.
		listener.onModeSelected(22);
		notifyDataSetChanged();
		Toast.makeText(context, R.string.deleted, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Holder for editable rows; ButterKnife.bind fills its fields through
	 * EqModeAdapter$EditViewHolder_ViewBinding.
	 */
	static class EditViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_seleter) ImageView mIvSeleter;
		@BindView(R.id.tv_content) TextView mTvContent;
		@BindView(R.id.iv_edit) ImageView mIvEdit;
		@BindView(R.id.iv_delete) ImageView mIvDelete;
		@BindView(R.id.iv_confirm) ImageView mIvConfirm;
		@BindView(R.id.et_content) EditText mEtContent;
		/**
		 * Nullable, so every use of it in the adapter checks for null first.
		 */
		@BindView(R.id.rl_content) @Nullable RelativeLayout mRlContent;

		EditViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Holder for show-only rows, holding just the name text view.
	 */
	class ShowerViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_content) TextView mTvContent;

		ShowerViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
