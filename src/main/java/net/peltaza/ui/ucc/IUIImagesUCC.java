/*
 * Declares paged lookup, single lookup, save and delete for UI images, each addressed by an
 * img_type and img_guid pair.
 */
package net.peltaza.ui.ucc;

import java.util.List;

import net.peltaza.common.app.Pager;
import net.peltaza.ui.model.TBU_UIImages;

public interface IUIImagesUCC {
	List<TBU_UIImages> findUiimagess(Pager pager);
	TBU_UIImages findUiimages(long img_type, String img_guid);
	int saveUiimages(TBU_UIImages u);
	int deleteUiimagesByID(long img_type, String img_guid);
}
