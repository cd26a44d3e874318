/*
 * Represents one branch of a choose element: either an if branch holding a test, or an else branch
 * whose check functions always pass. A test is read from the func, arg, op and val attributes; var
 * compares direction strings, cnt compares a count, and posOdd checks the parity of val.
 * getConditionNode runs a choose node's if test and returns that branch or the else branch.
 * getConstraintList collects ConstraintNodes from constrLst and falls back to nested choose
 * elements when constrLst is absent.
 */
package com.quaviza.Model.Diagram;

import com.quaviza.Model.BaseNode;

import java.util.Iterator;
import java.util.List;

public class ConditionNode extends BaseNode {
	
	public boolean mIsElse = false;

	public ConditionNode(boolean isElse) {
		mIsElse = isElse;
	}

	/**
	 * Maps direction strings to 0 for norm and 1 for rev, ignoring case; any other string,
	 * including null, maps to 0, the same as norm.
	 */
	enum dir {  //norm, rev
		norm(0), rev(1);
		int val = 0;
		dir(int v) {
			val = v;
		}

		public int value() {
			return val;
		}

		public static int getDir(String d) {
			int val = 0;
			if("norm".equalsIgnoreCase(d)) {
				val = norm.value();
			} else if("rev".equalsIgnoreCase(d)) {
				val = rev.value();
			}
			
			return val;
		}
	}

	public String getFunc() {
		return getAttr("func");
	}
	
	public String getArg() {
		return getAttr("arg");
	}
	
	public String getOp() {
		return getAttr("op");
	}
	
	public String getVal() {
		return getAttr("val");
	}
	
	
	/**
	 * An else node returns the property outright. An if node returns it only when a var/dir test
	 * passes against ptDir; for example, op=equ and val=rev with ptDir rev compares 1 to 1 and
	 * passes. Other test kinds yield null.
	 */
	public BaseNode getNodeByPropName(String ptDir, String propName) {
		if(mIsElse) {
			return getProperty(propName);
		} else {
			//condition node
			if("var".equalsIgnoreCase(getFunc()) && "dir".equalsIgnoreCase(getArg())) {
				if(compareResult(getOp(), dir.getDir(getVal()), dir.getDir(ptDir))) {
					return getProperty(propName);
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Appends to the caller's list; children for which ConstraintNode.isInvalid is true are
	 * skipped, and the rest are wrapped in new ConstraintNodes.
	 */
	public void getConstraintList(List<ConstraintNode> constraintList){
		BaseNode conStrLstNode = getProperty("constrLst");
		
		if(conStrLstNode != null && conStrLstNode.childs != null) {
			Iterator<BaseNode> itr = conStrLstNode.childs.iterator();
			while(itr.hasNext()){
				BaseNode node = itr.next();
				if(node == null) {
					continue;
				}
				
				if(ConstraintNode.isInvalid(node)) {
					continue;
				}
				
				ConstraintNode consNode = new ConstraintNode(node);
				constraintList.add(consNode);
			}
			
		} else {
			//需要判断一下choose节点，一级子节点包含if子节点

			//if(constrLst节点为空), 从choose中解析出constrLst，合并到list
			if(conStrLstNode == null && childs != null) {
				// Runs only when constrLst is missing. Each choose child is resolved with a null
				// argument, so var and cnt tests fail and the else branch is taken unless the if
				// holds a passing posOdd test.
				Iterator<BaseNode> itr = childs.iterator();
				while(itr.hasNext()) {
					BaseNode node = itr.next();
					if(node == null) {
						continue;
					}

					if(node.name.equals("choose")) {
						BaseNode chooseNode = node;
						ConditionNode condNode = getConditionNode(chooseNode, null);
						if(condNode != null) {
							condNode.getConstraintList(constraintList);
						}
					}
				}
			}

		}
	}

	public static ConditionNode getConditionNode(BaseNode chooseNode, Object arg) {
		if(chooseNode == null) {
			return null;
		}

		// The if branch is evaluated with arg, and the else property is returned whenever that
		// test fails.
		ConditionNode condNode = (ConditionNode)chooseNode.getProperty("if");
		if(condNode.doFunc(arg)) {
			return condNode;
		} else {
			return (ConditionNode) chooseNode.getProperty("else");
		}
	}
	
	public boolean hasConstraintList() {
		return getProperty("constrLst") != null;
	}

	////////////////////////////////////////////Cond func/////////////////////////////////////////////
	public boolean checkVarFunc(String var) {
		boolean ret = false;
		if(!mIsElse) {
			if("var".equalsIgnoreCase(getFunc()) && "dir".equalsIgnoreCase(getArg())) {
				if(compareResult(getOp(), dir.getDir(getVal()), dir.getDir(var))) {
					ret = true;
				}
			}
		} else {
			ret = true;  //if else是一个整体
		}

		return ret;
	}

	public boolean isPtType() {
		if("node".equals(getAttr("ptType"))) {
			return true;
		}

		return false;
	}

	/**
	 * Compares cnt with val parsed as an integer, so cnt=3 with op=gte and val=2 passes; a
	 * non-numeric val counts as 0.
	 */
	public boolean checkCntFunc(int cnt) {
		boolean ret = false;
		if(!mIsElse) {
			if("cnt".equalsIgnoreCase(getFunc())) {
				if(compareResult(getOp(), cnt, getIntVal(getVal()))) {
					ret = true;
				}
			}
		} else {
			ret = true;  //if else是一个整体
		}

		return ret;
	}

	/**
	 * Compares cnt with val % 2; since doFunc always passes 1, op=equ passes for a positive odd
	 * val, for example val=3 gives 1.
	 */
	public boolean checkPosOddFunc(int cnt) {
		boolean ret = false;
		if(!mIsElse) {
			if("posOdd".equalsIgnoreCase(getFunc())) {
				if(compareResult(getOp(), cnt, getIntVal(getVal())%2)) {
					ret = true;
				}
			}
		} else {
			ret = true;  //if else是一个整体
		}

		return ret;
	}

	/**
	 * A test runs only when the argument has the matching type, String for var and Integer for
	 * cnt. A type mismatch or an unknown func returns false, and an else node with no func also
	 * returns false.
	 */
	public boolean doFunc(Object arg) {
		boolean ret = false;
		String funcName = getFunc();
		if("var".equals(funcName) && arg instanceof  String) {
			ret = checkVarFunc((String)arg);
		} else if("cnt".equals(funcName) && arg instanceof Integer) {
			ret = checkCntFunc((Integer)arg);
		} else if("posOdd".equals(funcName)) {
			ret = checkPosOddFunc(1);
		}

		return ret;
	}
	

	/**
	 * Unknown operators yield false.
	 */
	boolean compareResult(String nOperator, int nFirst, int nSecond) {
		if(nOperator.equals("equ")) {
			return (nFirst == nSecond);
		}else if(nOperator.equals("gt")) {
			return (nFirst > nSecond);
		}else if(nOperator.equals("gte")) {
			return (nFirst >= nSecond);
		}else if(nOperator.equals("lt")) {
			return (nFirst < nSecond);
		}else if(nOperator.equals("lte")) {
			return (nFirst <= nSecond);
		}else if(nOperator.equals("neq")) {
			return (nFirst != nSecond);
		}
		return false;
	}
	
	/**
	 * Unparseable or null input gives 0.
	 */
	int getIntVal(String val) {
		try {
			return Integer.parseInt(val);
		} catch (Exception e) {
			return 0;
		}
	}
}
