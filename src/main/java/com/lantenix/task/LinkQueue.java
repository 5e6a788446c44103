/*
 * A generic first-in, first-out queue built on a singly linked list with a dummy head node. front
 * always stays on that dummy node, rear moves to each newly appended node, and dequeue unlinks the
 * node right after front. size is updated alongside the links, and it is what isEmpty and toString
 * check.
 */
package com.lantenix.task;

public class LinkQueue<T> {
	private int size = 0;
	private Node rear; // 队尾指针
	private Node front; // 队头指针
	
	public LinkQueue(){
		Node p = new Node(null, null);
		p.next = null;
		rear = p;
		front = p;
	}
	
	public T dequeue(){//取队头元素
		// rear equals front only when no real node follows the dummy node. In that case the error
		// is printed and null is returned instead of being thrown.
		if(rear == front){
			try {
				throw new Exception("堆栈为空");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		else{
			Node q = front.next; 
			T x = (T) q.data;
			front.next = q.next;   //摘除队头结点
			// When the last node is removed, rear must move back to the dummy node, or the next
			// enqueue would link onto the detached node.
			if(q.next == null){
				rear = front;	
			}
			size--;
			return x;
		}
	}
	
	public void enqueue(T x){
		Node q = new Node(x, null);
		rear.next= q;
		rear = q;
		size++;
	}
	
	public Object getFrontData(){
		return front.next.data;
	}
		
	
	public boolean isEmpty(){
		if(size==0){ 
			return true;
		}
		else{
			return false;
		}
	}
	
	public int size(){
		return size;
	}
	
	
    public String toString() {
        String result = "";
        if (isEmpty()) {
            result = "[]";
        } else {
            StringBuilder sb = new StringBuilder("[");
            Node temp = front.next;
            do {
                sb.append(temp.data.toString()+", ");  
                temp = temp.next;
            } while (temp != null);      
            result = sb.delete(sb.length() - 2, sb.length()).append("]").toString();
        }
        return result;
    }
    
    private class Node{
		public Object data;
		public Node next;
		public Node(){
	    }
		public Node(Object data, Node next) {
	      this.data = data;
	      this.next = next;
		}
	}

}
