/*
 * Finds QR finder-pattern centers in a binary image and groups them into triples, so that several
 * codes in one image can each yield a FinderPatternInfo. findMulti walks sampled rows with a
 * five-run state machine and passes candidate runs to the inherited handlePossibleCenter. That
 * method fills the list that is read back through getPossibleCenters. selectMultipleBestPatterns
 * then sorts those centers by module size and keeps the triples that agree in module size, span a
 * plausible number of modules and form a near right isosceles triangle. Each kept triple is
 * ordered into bottom-left, top-left and top-right before it is wrapped.
 */
package com.google.zxing.multi.qrcode.detector;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * This class attempts to find multiple sets of finder patterns in a QR Code image.
 * Finder patterns are the square markers at three corners of a QR Code.
 * </p>
 * 
 */
final class a extends FinderPatternFinder {

	/**
	 * Upper bound on the mean length of the two legs, measured in module sizes; a triple that
	 * spans more modules than this is rejected.
	 */
	private static final float MAX_MODULE_COUNT_PER_EDGE = 180.0F;

	/**
	 * Lower bound on the same leg-to-module-size measure; smaller triples are rejected.
	 */
	private static final float MIN_MODULE_COUNT_PER_EDGE = 9.0F;

	/**
	 * Relative module-size gap; two centers count as too different only when they exceed both this
	 * ratio and DIFF_MODSIZE_CUTOFF.
	 */
	private static final float DIFF_MODSIZE_CUTOFF_PERCENT = 0.05F;

	/**
	 * Absolute module-size gap in pixels, used together with the relative cutoff.
	 */
	private static final float DIFF_MODSIZE_CUTOFF = 0.5F;

	/**
	 * Shared zero-length result that findMulti returns when it collects no triple.
	 */
	private static final FinderPatternInfo[] EMPTY_RESULT_ARRAY = new FinderPatternInfo[0];

	a(BitMatrix image) {
		super(image);
	}

	a(BitMatrix image, ResultPointCallback resultPointCallback) {
		super(image, resultPointCallback);
	}
	
    /**
     * Fewer than three centers throws NotFoundException. Exactly three are returned as a single
     * triple with no geometry check. Otherwise every i<j<z triple of the size-sorted list is
     * tested, and the method throws if none passes.
     */
    private FinderPattern[][] selectMultipleBestPatterns() throws NotFoundException {
        List<FinderPattern> possibleCenters = getPossibleCenters();
        int size = possibleCenters.size();
        
        if (size < 3) {
        	throw NotFoundException.getNotFoundInstance();
        }
        FinderPattern[][] combinedStateArray;
        if(size == 3) {
        	combinedStateArray = new FinderPattern[][]{
        		new FinderPattern[]{
        				possibleCenters.get(0),
        				possibleCenters.get(1),
        				possibleCenters.get(2)
        		}	
        	};
        }else{
	        // 按模块大小从大到小排序
	        Collections.sort(possibleCenters, new ModuleSizeComparator());

    		// After the largest-first sort, module size never increases along the list, so the
    		// differences below stay non-negative and a gap that is too large lets a loop break
    		// instead of continue.
    		List<FinderPattern[]> combinedStateList = new ArrayList<FinderPattern[]>();
	        
	        //设置宽高比阈值
	        float max_aspect_ratio = MAX_MODULE_COUNT_PER_EDGE;
	        float min_aspect_ratio = MIN_MODULE_COUNT_PER_EDGE;
	        //设置模块大小差异阈值
	        float max_module_size = DIFF_MODSIZE_CUTOFF;
	        float max_module_size_diff_ratio = DIFF_MODSIZE_CUTOFF_PERCENT;
	        //设置对应的边差异
	        float max_side_diff_ratio = 0.10f;
            // i stops before size-2 and j before size-1, so that later indices remain for the
            // other members of the triple.
            for(int i = 0;i<(size-2);i++){//每轮检测的基准点
            	FinderPattern bp1 = possibleCenters.get(i);
            	if(bp1 == null){
            		continue;
            	}
            	
            	for(int j = i+1;j<(size-1);j++){
            		FinderPattern co = possibleCenters.get(j);
            		if(co == null){
            			continue;
            		}
            		//模块大小差异在允许范围内
        			float diffRatio = (bp1.getEstimatedModuleSize() - co.getEstimatedModuleSize()) 
        												/ Math.min(bp1.getEstimatedModuleSize(), co.getEstimatedModuleSize());
            		// A pair fails only when it breaks both cutoffs. Sizes 12 and 11 differ by 1
            		// (>0.5) and by 1/11≈0.09 (≥0.05), so they fail; 10.4 and 10 differ by only
            		// 0.4 and pass. Later centers are no larger, so the gap can only grow, which
            		// is why the whole j loop stops.
            		if(Math.abs(bp1.getEstimatedModuleSize() - co.getEstimatedModuleSize()) > max_module_size
            				&& diffRatio >= max_module_size_diff_ratio){
            			//中心宽的size差异超过阈值，说明后面的中心宽的size差异更大，肯定也不符合
            			break;
            		}
            		for(int z=j+1;z<size;z++){
                		FinderPattern co2 = possibleCenters.get(z);
                		if(co2 == null){
                			continue;
                		}
    					diffRatio = (co.getEstimatedModuleSize() - co2.getEstimatedModuleSize()) 
    									/ Math.min(co.getEstimatedModuleSize(), co2.getEstimatedModuleSize());
                		// Same two-cutoff test between the second and third centers; a failure
                		// ends the z loop for this j.
                		if(Math.abs(co2.getEstimatedModuleSize() - co.getEstimatedModuleSize()) > max_module_size
                				&& diffRatio >= max_module_size_diff_ratio){
                			//中心宽的size差异限制，中心宽的size不等超过阈值，说明后面的中心宽的size差异更大，肯定也不符合
                			break;
                		}
                		//候选组合
                		FinderPattern[] tempState = new FinderPattern[]{bp1,co,co2};
                		// orderBestPatterns reorders tempState in place, so the stored triple
                		// keeps bottom-left, top-left, top-right order.
                		ResultPoint.orderBestPatterns(tempState);
                		
                		FinderPatternInfo info = new FinderPatternInfo(tempState);

                		// dis1 and dis3 are the legs that meet at the top-left corner, and dis2 is
                		// the hypotenuse from top-right to bottom-left.
                		float dis1 = ResultPoint.distance(info.getTopLeft(), info.getBottomLeft());
                		float dis2 = ResultPoint.distance(info.getTopRight(), info.getBottomLeft());
                		float dis3 = ResultPoint.distance(info.getTopLeft(), info.getTopRight());
            			//宽高比过宽或者过窄不合法
                		float aspect_ratiox = (dis1+dis3)/(2.0f*bp1.getEstimatedModuleSize());
                		if(aspect_ratiox > max_aspect_ratio
                				|| aspect_ratiox < min_aspect_ratio){
                			continue;
                		}
                		
                		// 边差异在允许范围内
    					diffRatio = (Math.abs(dis1 - dis3))/(Math.min(dis1,dis3));
                		if(diffRatio >= max_side_diff_ratio){
                			continue;
                		}
                		//三角形的另各边符合直角三角形条件在允许范围内
                		float dis4 = (float) Math.sqrt((dis1*dis1+dis3*dis3));
    					diffRatio = (Math.abs(dis2 - dis4))/(Math.min(dis2,dis4));
                		if(diffRatio >= max_side_diff_ratio){
                			continue;
                		}
                		combinedStateList.add(tempState);
            		}
            	}
            }

	        if (combinedStateList.isEmpty())  {
	            throw NotFoundException.getNotFoundInstance();
	        }
	        
        	combinedStateArray = new FinderPattern[combinedStateList.size()][];
           	combinedStateArray = combinedStateList.toArray(combinedStateArray);
        }
    	
		return combinedStateArray;
    }

	/**
	 * Samples every iSkip-th row and feeds its black/white runs to the inherited center checks,
	 * then wraps each triple from selectMultipleBestPatterns in a FinderPatternInfo. Throws
	 * NotFoundException when fewer than three centers are found or no triple passes.
	 */
	public FinderPatternInfo[] findMulti(Map<DecodeHintType,?> hints) throws NotFoundException {
		boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
		BitMatrix image = getImage();
		int maxI = image.getHeight();
		int maxJ = image.getWidth();
		// Scan every few rows, the step scaled by the image height. We give a lower bound of 3,
		// and the caller can force us to use it by providing the TRY_HARDER hint.
		
		float finderPatternImageNumerator = 3.0f;
		float finderPatternImageHeight = 228.0f;
		
		// The step grows with height: a 912-pixel image gives 912/228*3 = 12. Any height under 228
		// gives less than 3 and falls back to 3, as does TRY_HARDER.
		int iSkip = (int) (maxI / finderPatternImageHeight * finderPatternImageNumerator);
		if (iSkip < finderPatternImageNumerator || tryHarder) {
			// Use the lower bound when the computed step is too small or `tryHarder` is true
		  iSkip = (int) finderPatternImageNumerator;
		}

		// stateCount holds the black, white, black, white, black run lengths that are tested
		// against the 1:1:3:1:1 finder ratio. currentState indexes the run being counted: even for
		// black, odd for white.
		int[] stateCount = new int[5];
		for (int i = iSkip - 1; i < maxI; i += iSkip) {
			// Get a row of black/white values
			stateCount[0] = 0;
			stateCount[1] = 0;
			stateCount[2] = 0;
			stateCount[3] = 0;
			stateCount[4] = 0;
			// Counts are cleared per row, so runs never carry over from the previous row.
			int currentState = 0;
			for (int j = 0; j < maxJ; j++) {
				if (image.get(j, i)) {
					// Black pixel
					if ((currentState & 1) == 1) { // Counting white pixels
						// A black pixel after a white run starts the next black run.
						currentState++;
					}
					stateCount[currentState]++;
				} else { // White pixel
					if ((currentState & 1) == 0) { // Counting black pixels
						// A white pixel after the fifth run closes a full five-run window to test.
						if (currentState == 4) { // A winner?
							if(foundPatternCross(stateCount)){
								if (!handlePossibleCenter(stateCount, i, j)) {
									//未确认为中心时，跳过后面的白色像素
									while (++j < maxJ && !image.get(j, i)) {
									}
									// The while loop leaves j on the next black pixel (or maxJ);
									// stepping back one lets the for loop's j++ land on that
									// pixel.
									j--;
								}
								// After a window passes the ratio test, counting restarts from
								// zero whether or not the center was confirmed.
								currentState = 0;
								stateCount[0] = 0;
								stateCount[1] = 0;
								stateCount[2] = 0;
								stateCount[3] = 0;
								stateCount[4] = 0;
							}else{//No, shift counts back by two
								// On a failed test the last three runs become the first three, and
								// the current white pixel starts run four, so overlapping windows
								// are still tried.
								stateCount[0] = stateCount[2];
								stateCount[1] = stateCount[3];
								stateCount[2] = stateCount[4];
								stateCount[3] = 1;
								stateCount[4] = 0;
								currentState = 3;
							}
						} else {
							// A white pixel after black run 0 or 2 opens the following white run.
							stateCount[++currentState]++;
						}
					} else { // Counting white pixels
						stateCount[currentState]++;
					}
				}
			}
			// A pattern that touches the right edge never meets a closing white pixel, so the last
			// window is tested here with maxJ as the end column.
			if (foundPatternCross(stateCount)) {
				handlePossibleCenter(stateCount, i, maxJ);
			}
		}
		
		FinderPattern[][] combos = selectMultipleBestPatterns();
		List<FinderPatternInfo> combinedInfo = new ArrayList<FinderPatternInfo>(); 
		for (FinderPattern[] pattern : combos) {
			// Triples from the loop are already ordered; the exactly-three case gets its only
			// ordering here.
			ResultPoint.orderBestPatterns(pattern);
			FinderPatternInfo info = new FinderPatternInfo(pattern);
			combinedInfo.add(info);
		}
		
		if (combinedInfo.isEmpty()) {
			return EMPTY_RESULT_ARRAY;
		} else {
			FinderPatternInfo[] result = new FinderPatternInfo[combinedInfo.size()];
			result = combinedInfo.toArray(result);
			return result;
		}
	}

	/**
	 * <p>
	 * A comparator that orders FinderPatterns by their estimated module size, largest first.
	 * </p>
	 * 
	 */
	private static final class ModuleSizeComparator implements Serializable, Comparator<Object> {
		@Override
		public int compare(Object center1, Object center2) {
			return compareModuleSizes((FinderPattern) center1,
					(FinderPattern) center2);
		}
		/**
		 * Returns a negative value when center1 has the larger module size, so sorting puts larger
		 * modules first. For example, 6 vs 4 gives 4-6 = -2, which returns -1.
		 */
		public int compareModuleSizes(FinderPattern center1,
				FinderPattern center2) {
			float value = center2.getEstimatedModuleSize()
					- center1.getEstimatedModuleSize();
			return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
		}
	}

}
